/*
 * Holds a window's panels and its callback. closePanel can first report the close, then marks the
 * panel as not open.
 */
package delegate;

import android.view.Menu;
import android.view.Window;
import java.util.ArrayList;
import java.util.List;

/** The panels of a window and the window callback that hears when they open and close. */
public class WindowDelegate {
    public boolean actionBarEnabled;
    public boolean destroyed;
    public Window.Callback windowCallback;
    public final List<PanelState> panels = new ArrayList<>();

    public Window.Callback getWindowCallback() {
        return windowCallback;
    }

    public void callOnPanelClosed(int featureId, PanelState st, Menu menu) {
        // The callback fires only when the panel is still open, the delegate is not destroyed, and
        // a callback is set. So closing a panel twice reports it once.
        if (st.open && !destroyed && windowCallback != null) {
            windowCallback.onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(PanelState st, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(st.featureId, st, st.menu);
        }
        // The panel is cleared after the callback, so callOnPanelClosed still sees it as open.
        st.open = false;
    }
}
