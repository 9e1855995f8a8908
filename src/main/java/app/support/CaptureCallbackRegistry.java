package app.support;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import androidx.camera.core.impl.i_2;

/** Registered capture callbacks, in registration order, and the executor each one runs on. */
public final class CaptureCallbackRegistry {
    public final Set<i_2> callbacks = new LinkedHashSet<>();
    /**
     * Keyed like callbacks; the linked collections keep registration order when iterated.
     */
    public final Map<i_2, Executor> executors = new LinkedHashMap<>();
}
