// Stands in for protobuf-lite's parse error (an IOException carrying a message).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class o_2 extends IOException {
    public o_2(String message) {
        super(message);
    }
}
