package measurement;

import java.util.Map;

/** Processes the result of an upload. */
public interface UploadHandler {
    /**
     * Same arguments, in the same order, as ResponseCallback.onResponse.
     */
    void handleResponse(String name, int status, Throwable error, byte[] body, Map headers);
}
