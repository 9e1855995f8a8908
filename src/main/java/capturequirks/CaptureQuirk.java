package capturequirks;

/** Marks a camera quirk of still capture. */
public class CaptureQuirk {}
