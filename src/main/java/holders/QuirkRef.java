package holders;

/** Holds the device quirk of one kind (see internal.QuirkSlot), null when absent. */
public final class QuirkRef {
    public final Object value;

    public QuirkRef(int kind) {
        // Resolved once, at construction, from the device model.
        value = internal.QuirkSlot.find(kind);
    }
}
