// Stands in for Firebase Auth's refresh listener bound to its token refresher.
package ba;

public final class l_2 {
    public final j_2 b;

    public l_2(j_2 refresher) {
        b = refresher;
    }
}
