package video;

/** Posts video output work to its render targets. */
public final class OutputHandler {
}
