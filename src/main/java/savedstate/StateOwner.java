package savedstate;

/** Something whose state is saved and restored. */
public interface StateOwner {}
