// Stands in for a frame callback fed by the shared frame clock.
package f3;

public interface a_2 {
    void applyFrameTime();
}
