// Stand-in for androidx.fragment's shrunk logging check: whether FragmentManager logs at that level.
package androidx.fragment.app;

public final class f1_2 {
    public static boolean L(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
