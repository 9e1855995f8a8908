/*
 * Holds one TextView, fixed at construction, for helper code to use.
 */
package text;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
