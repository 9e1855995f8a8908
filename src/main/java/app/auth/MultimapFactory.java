/*
 * Abstract base that mixes empty authentication callbacks with a builder factory and abstract
 * hooks. The hooks do compare-and-swap on future listeners, values and waiters, set waiter links
 * and threads, and reflect on record classes. The class keeps no state of its own. A static helper
 * computes how far a backing array should grow.
 */
package app.auth;

import collect.ListMultimapBuilder;
import io.sentry.j2_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class MultimapFactory {
    /**
     * Each constructor ignores its argument, since the class has no fields to set.
     */
    public MultimapFactory(int value) {
    }

    public MultimapFactory(io.flutter.plugins.firebase.analytics.g_2 source) {
    }

    public MultimapFactory(Object source) {
    }

    /**
     * The three callbacks do nothing here, so subclasses override only the events they need.
     */
    public void onAuthenticationError(int errorCode, CharSequence errString) {
    }

    public void onAuthenticationFailed() {
    }

    public void onAuthenticationSucceeded(AuthenticationResult result) {
    }

    public final ListMultimapBuilder createMultimap() {
        // Passes 2 under the label expectedValuesPerKey before handing this factory to the new
        // builder.
        j2_2.h(2, "expectedValuesPerKey");
        return new ListMultimapBuilder(this);
    }

    public abstract Map asMap();

    public abstract MultimapFactory withKeyType(Object obj);

    /**
     * The cas methods return a boolean, presumably whether the swap from expect to update took
     * effect.
     */
    public abstract boolean casListeners(futures.AbstractFuture future, futures.Listener expect, futures.Listener update);

    public abstract boolean casResolvableListeners(androidx.concurrent.futures.AbstractResolvableFuture future, resolvable.Listener expect, resolvable.Listener update);

    public abstract boolean casValue(futures.AbstractFuture future, Object expect, Object update);

    public abstract boolean casResolvableValue(androidx.concurrent.futures.AbstractResolvableFuture future, Object expect, Object update);

    public abstract boolean casWaiters(futures.AbstractFuture future, futures.Waiter expect, futures.Waiter update);

    public abstract boolean casResolvableWaiters(androidx.concurrent.futures.AbstractResolvableFuture future, resolvable.Waiter expect, resolvable.Waiter update);

    public abstract Method getAccessorMethod(Class type, Field field);

    public abstract Constructor getCanonicalConstructor(Class type);

    public abstract String[] getRecordComponentNames(Class type);

    public abstract boolean isRecord(Class type);

    public abstract void putNext(futures.Waiter waiter, futures.Waiter next);

    public abstract void putResolvableNext(resolvable.Waiter waiter, resolvable.Waiter next);

    public abstract void putThread(futures.Waiter waiter, Thread thread);

    public abstract void putResolvableThread(resolvable.Waiter waiter, Thread thread);

    // Grows by about half, but at least to the next power of two that holds the requested size; saturates at MAX_VALUE on overflow.
    public static int calculateCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum means the caller's size sum already overflowed int.
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        // Growth is half the old size plus one, e.g. 10 becomes 16, which covers a minimum of 12.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // When half-growth is too small, the doubled highest bit of minCapacity-1 is used,
            // e.g. old 4 with minimum 20 gives 7, then highestOneBit(19)=16, so 32.
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // Either growth formula can wrap negative for very large sizes, and that case is clamped
        // here.
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
