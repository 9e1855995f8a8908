// Stands in for a media event dispatcher's entry: a listener and whether it was released.
package e3;

public final class b_2 {
    public final l2.a_2 b;
    public volatile boolean c;

    public b_2(l2.a_2 listener) {
        b = listener;
    }
}
