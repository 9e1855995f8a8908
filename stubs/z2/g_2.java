// Stands in for a streaming manifest parser: reads the pull parser's element tree into a c_2.
package z2;

import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class g_2 {
    final String a;

    public g_2(String uri) {
        a = uri;
    }

    /**
     * Answers a plain tree of element names, attributes and text, whereas the library's manifest
     * parsers build typed manifest objects.
     */
    public Object e(XmlPullParser p) throws XmlPullParserException, IOException {
        for (int t = p.next(); t != XmlPullParser.START_TAG; t = p.next()) {
            if (t == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("No manifest element");
            }
        }
        return read(p);
    }

    private c_2 read(XmlPullParser p) throws XmlPullParserException, IOException {
        c_2 element = new c_2(a, p.getName());
        for (int i = 0; i < p.getAttributeCount(); i++) {
            element.c.put(p.getAttributeName(i), p.getAttributeValue(i));
        }
        for (int t = p.next(); t != XmlPullParser.END_TAG; t = p.next()) {
            if (t == XmlPullParser.START_TAG) {
                element.d.add(read(p));
            } else if (t == XmlPullParser.TEXT) {
                element.e += p.getText();
            } else if (t == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unclosed " + element.b);
            }
        }
        return element;
    }
}
