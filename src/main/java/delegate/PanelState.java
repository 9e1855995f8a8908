package delegate;

import menu.MenuModel;

/** One panel of a window: its feature id, its menu and whether it is open. */
public final class PanelState {
    public final int featureId;
    public final MenuModel menu;
    /**
     * Starts open; closePanel clears it so the close callback fires only once.
     */
    public boolean open = true;

    public PanelState(int featureId, MenuModel menu) {
        this.featureId = featureId;
        this.menu = menu;
    }
}
