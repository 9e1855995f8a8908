package video;

/** Receives video renderer events. */
public interface VideoEventReceiver {
}
