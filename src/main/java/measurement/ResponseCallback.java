package measurement;

import java.util.Map;

/** Told the outcome of an upload request. */
public interface ResponseCallback {
    /**
     * status is the response code. error, body and headers come with it.
     */
    void onResponse(String name, int status, Throwable error, byte[] body, Map headers);
}
