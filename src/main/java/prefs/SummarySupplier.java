package prefs;

import androidx.preference.Preference;

/** Gives the summary a preference shows. */
public interface SummarySupplier {
  CharSequence provideSummary(Preference preference);
}
