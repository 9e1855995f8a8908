package audio;

/** Delivers one audio event to the dispatcher's listener; kind 1 is an audio sink error. */
public final class AudioEventTask implements Runnable {
    private final AudioRenderer.EventDispatcher dispatcher;
    private final Object value;
    private final int kind;

    public AudioEventTask(AudioRenderer.EventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Other kinds do nothing. For kind 1, value must be an Exception or the cast throws.
        if (kind == 1) {
            dispatcher.a.onAudioSinkError((Exception) value);
        }
    }
}
