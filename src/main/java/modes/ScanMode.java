package modes;

/** Detection speed; Dart's "speed" argument is the ordinal. */
public enum ScanMode {
    /**
     * Dart passes the ordinal, so reordering these constants changes what each speed means.
     */
    NO_DUPLICATES, NORMAL, UNRESTRICTED
}
