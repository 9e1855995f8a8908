package windowlayout;

import java.lang.reflect.Method;

/** A registered listener; unsubscribe passes it back to the remove method it was kept with. */
public final class ListenerSubscription {
    private final Method removeMethod;
    private final Object owner;
    private final Object listener;

    public ListenerSubscription(Method removeMethod, Object owner, Object listener) {
        this.removeMethod = removeMethod;
        this.owner = owner;
        this.listener = listener;
    }

    public void unsubscribe() throws ReflectiveOperationException {
        // Passes back the same listener object that was added, so the remove method can find it.
        // Reflective failures reach the caller.
        removeMethod.invoke(owner, listener);
    }
}
