/*
 * Holds one ResolvableFuture, created up front, and completes it through set, which answers
 * whether this call completed it.
 */
package futures;

import androidx.concurrent.futures.ResolvableFuture;

/** Resolves the future it holds. */
public final class FutureResolver {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();

    public boolean set(Object value) {
        return future.set(value);
    }
}
