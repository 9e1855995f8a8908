// Stands in for AppCompat's menu presenter callback.
package m;

public interface b0_2 {
    void b(o_2 menu, boolean allMenusAreClosing);

    boolean q(o_2 subMenu);
}
