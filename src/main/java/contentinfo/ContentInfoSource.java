package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content being received by a view, with its source and flags. */
public interface ContentInfoSource {
    ClipData getClip2();

    int getSource2();

    int getFlags2();

    /**
     * android.view.ContentInfo exists only on API 31 and later.
     */
    ContentInfo getContentInfo();
}
