package listeners;

/** Receiver of a task's outcome. */
public interface ResultTarget {}
