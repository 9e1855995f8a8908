package devicequirks;

/** Marks a camera quirk of the device as a whole. */
public class DeviceQuirk {}
