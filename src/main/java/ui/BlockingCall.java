/*
 * Declares awaitResult, which takes no argument and returns nothing.
 */
package ui;

public interface BlockingCall {
    void awaitResult();
}
