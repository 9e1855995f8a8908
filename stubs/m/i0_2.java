// Stands in for AppCompat's sub-menu builder: its root is the parent's root.
package m;

public class i0_2 extends o_2 {
    final o_2 b;

    public i0_2(o_2 parent) {
        b = parent;
    }

    @Override
    public o_2 k() {
        return b.k();
    }
}
