package mediasource;

/** Identifies a media period by the uid of its period in the timeline. */
public final class PeriodId {
    public final Object uid;

    public PeriodId(Object uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash rest on uid alone. A null uid throws in both.
        return o instanceof PeriodId && uid.equals(((PeriodId) o).uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}
