// Stands in for AppCompat's menu builder: a menu that closes, and its root menu.
package m;

public class o_2 {
    public boolean a;

    public o_2 k() {
        return this;
    }

    /**
     * Only sets a; AppCompat also tells the menu's presenters it closed.
     */
    public void c(boolean closeAllMenus) {
        a = true;
    }
}
