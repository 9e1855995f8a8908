// Stand-in for a shrunk Fragment subclass whose shared-element enter callback others may ask for.
package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

public class j0_2 extends Fragment {
    @Override
    public SharedElementCallback getEnterTransitionCallback() {
        return super.getEnterTransitionCallback();
    }
}
