package playback;

import video.VideoEventReceiver;

/** Passes renderer events to the player. */
public final class PlayerEventBridge implements VideoEventReceiver {
    /**
     * Events are passed through to this player.
     */
    public final PlayerCore player;

    public PlayerEventBridge(PlayerCore player) {
        this.player = player;
    }
}
