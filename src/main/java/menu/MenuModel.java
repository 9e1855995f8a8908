package menu;

import android.view.Menu;

/** A menu that knows its root: itself for a top-level menu, the parent's root for a submenu. */
public interface MenuModel extends Menu {
    /**
     * Never null, since a top-level menu returns itself.
     */
    MenuModel getRootMenu();
}
