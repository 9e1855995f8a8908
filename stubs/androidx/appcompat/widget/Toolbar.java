// Stands in for appcompat's Toolbar: its action menu view's presenter (a.t0) and its menu host's listeners (G0.b).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuView a = new MenuView();
    public final MenuHost G0 = new MenuHost();

    public static class MenuView {
        public Presenter t0;
    }

    public static class Presenter {
        public boolean overflowShowing;

        public boolean isOverflowMenuShowing() {
            return overflowShowing;
        }
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();
    }
}
