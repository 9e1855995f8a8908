// Stand-in for androidx.fragment's shrunk transition effect: pop flag, shared elements, seek controller.
package androidx.fragment.app;

import collect.KeyedMap;

public class o_2 {
    public final boolean o;
    public final KeyedMap n;
    /** The controller of a seekable transition; null until the transition starts. */
    public Object q;

    public o_2(boolean isPop, KeyedMap sharedElements) {
        o = isPop;
        n = sharedElements;
    }
}
