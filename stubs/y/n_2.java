// Stands in for one CameraX device quirk.
package y;

public final class n_2 {
}
