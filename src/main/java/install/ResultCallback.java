/*
 * Receives a result code together with its accompanying data object.
 */
package install;

public interface ResultCallback {
    void onResultReceived(int code, Object data);
}
