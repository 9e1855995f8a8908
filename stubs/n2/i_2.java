// Stands in for a frame-driven view: its frame time and redraw request.
package n2;

public class i_2 {
    public static int N0;
    public long I0;
    public boolean J0;

    public void A(boolean redraw) {
        J0 = redraw;
    }
}
