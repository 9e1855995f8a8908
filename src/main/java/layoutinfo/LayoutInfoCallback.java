package layoutinfo;

/** Receives each window layout info value. */
public interface LayoutInfoCallback {
    /**
     * info is untyped, and the receiver casts it.
     */
    void onLayoutInfo(Object info);
}
