package menu;

import android.view.MenuItem;

/** Hears item selection and mode changes of a menu. */
public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    /**
     * Passed the menu whose state changed.
     */
    void dispatchMenuChange(MenuModel menu);
}
