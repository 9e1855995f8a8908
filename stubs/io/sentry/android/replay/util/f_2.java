// Stand-in for Sentry's text layout over an android.text.Layout: line geometry, and f() the colour of
// the widest foreground-colour span (null when the text has none).
package io.sentry.android.replay.util;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class f_2 {
    private final Layout layout;

    public f_2(Layout layout) {
        this.layout = layout;
    }

    public int a(int line) { return layout.getLineTop(line); }

    public float b(int line, int offset) { return layout.getPrimaryHorizontal(offset); }

    public int c(int line) { return layout.getLineBottom(line); }

    public int d(int line) { return layout.getLineStart(line); }

    public int e() { return layout.getLineCount(); }

    public Integer f() {
        if (!(layout.getText() instanceof Spanned)) return null;
        Spanned text = (Spanned) layout.getText();
        Integer color = null;
        int widest = -1;
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            int width = text.getSpanEnd(span) - text.getSpanStart(span);
            if (width > widest) {
                widest = width;
                color = span.getForegroundColor();
            }
        }
        return color;
    }

    public int g(int line) { return layout.getLineVisibleEnd(line); }

    public int h(int line) { return layout.getEllipsisCount(line); }
}
