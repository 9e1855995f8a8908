// Stands in for a small pool of a fixed capacity.
package q2;

public final class e_2 {
    public final int a;

    public e_2(int capacity) {
        a = capacity;
    }
}
