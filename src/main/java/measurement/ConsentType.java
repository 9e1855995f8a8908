package measurement;

/** Consent kinds, in the order their codes appear in a consent string. */
public enum ConsentType {
    /**
     * Declaration order is the position of each code in a consent string, so reordering changes
     * its meaning.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
