package quirk;

/** The quirks that apply to the device this runs on, worked out from its build information. */
public final class DeviceQuirks {
    private DeviceQuirks() {}

    /** Answers the quirk of that type when it applies to this device, else null. */
    public static <T> T get(Class<T> type) {
        // DeviceSizeOverrides is the only quirk checked, and each call makes a new instance.
        Object quirk = DeviceSizeOverrides.load() ? new DeviceSizeOverrides() : null;
        return type.isInstance(quirk) ? type.cast(quirk) : null;
    }
}
