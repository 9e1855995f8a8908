package playback;

/** Starts and stops playback. */
public interface PlaybackControl {
    void start();

    void stop();
}
