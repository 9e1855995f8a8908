// Stands in for WindowInsetsCompat's builder from API 30.
package e1;

public class h1_2 extends g1_2 {
    public h1_2(p1 insets) {
        super(insets);
    }
}
