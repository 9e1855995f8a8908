package coreview;

import android.content.ClipDescription;
import android.net.Uri;

/** Content committed by an input method. */
public interface InputContentSource {
    Uri getContentUri2();

    ClipDescription getDescription();

    Uri getLinkUri2();

    /**
     * Call before reading the content URI to get temporary read access.
     */
    void requestPermission2();

    Object getInputContent();
}
