package detection;

/** Marker for the scanner's detector. */
public interface Detector {
}
