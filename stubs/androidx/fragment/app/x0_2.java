// Stands in for the fragment manager's menu provider on a menu host: a.t(menu) prepares its fragments' menus.
package androidx.fragment.app;

import android.view.Menu;

public final class x0_2 {
    public final Target a;

    public x0_2(Target a) {
        this.a = a;
    }

    public interface Target {
        void t(Menu menu);
    }
}
