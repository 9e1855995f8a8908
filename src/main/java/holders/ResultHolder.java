package holders;

import java.util.ArrayList;
import java.util.Collections;

/** Holds a thread-safe list of collected values. */
public final class ResultHolder {
    public final int kind;
    /**
     * Typed as Object but holds a synchronized list. Iterating it still needs the list's own lock.
     */
    public final Object values = Collections.synchronizedList(new ArrayList<>());

    public ResultHolder(int kind) {
        this.kind = kind;
    }
}
