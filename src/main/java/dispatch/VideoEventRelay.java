package dispatch;

import video.VideoEventReceiver;

/** Relays video renderer events to one receiver. */
public final class VideoEventRelay {
    /**
     * Fixed at construction; there is no way to add a second receiver.
     */
    public final VideoEventReceiver listener;

    public VideoEventRelay(VideoEventReceiver listener) {
        this.listener = listener;
    }
}
