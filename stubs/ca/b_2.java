// Stand-in for Firebase's shrunk component: holds the factory that builds it.
package ca;

public class b_2 {
    public final g_2 f;

    public b_2(g_2 f) {
        this.f = f;
    }
}
