// Stands in for the CameraX use case that a camera config targets.
package b0;

public final class x_2 {
}
