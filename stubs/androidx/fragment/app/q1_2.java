// Stand-in for androidx.fragment's shrunk FragmentTransition: holds the platform implementation.
package androidx.fragment.app;

public final class q1_2 {
    public static final v1_2 a = new v1_2();

    private q1_2() {}
}
