// Stands in for WindowInsetsCompat's builder impl.
package e1;

public abstract class i1_2 {
    public abstract void d(w0.c_2 systemWindowInsets);

    public abstract p1 b();
}
