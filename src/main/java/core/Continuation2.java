package core;

/** A finished asynchronous step whose outcome is handed on to a callback. */
public interface Continuation2 {
    /**
     * The outcome of the finished step, handed unchanged to the callback.
     */
    Object getResult();
}
