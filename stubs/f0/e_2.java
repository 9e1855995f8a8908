// Stands in for CameraX's future chain: holds the completer once attached.
package f0;

public class e_2 {
    public p0.i_2 b;
}
