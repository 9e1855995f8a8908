package menu;

/** Hears a presenter open and close menu panels. */
public interface MenuPresenterCallback {
    boolean onMenuPanelOpened(MenuModel menu);

    void closeMenuPanel(MenuModel menu, boolean allMenusAreClosing);
}
