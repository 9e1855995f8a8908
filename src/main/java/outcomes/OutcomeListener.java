/*
 * Receives either the successful result or the failure of an operation.
 */
package outcomes;

public interface OutcomeListener {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
