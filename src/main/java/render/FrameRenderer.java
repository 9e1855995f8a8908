package render;

/** Renders decoded video frames. */
public class FrameRenderer {}
