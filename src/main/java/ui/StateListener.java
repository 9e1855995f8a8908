/*
 * Receives state and progress updates as separate integer callbacks.
 */
package ui;

public interface StateListener {
    void onStateChanged(int state);

    void onProgressChanged(int progress);
}
