/*
 * An InvocationHandler for a dynamic proxy: invoke dispatches by method name, forwards accept to
 * the LayoutInfoCallback, and answers Object's methods itself.
 */
package windowlayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import kotlin.jvm.internal.ClassReference;
import layoutinfo.LayoutInfoCallback;

/** Backs a proxy Consumer: each accepted value of the expected class goes to the callback. */
public final class ConsumerHandler implements InvocationHandler {
    private final ClassReference clazz;
    private final LayoutInfoCallback callback;

    public ConsumerHandler(ClassReference clazz, LayoutInfoCallback callback) {
        this.clazz = clazz;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // A value of another class throws ClassCastException naming the expected class and
                // never reaches the callback.
                if (!clazz.isInstance(args[0])) throw new ClassCastException("Value is not " + clazz.getJClass().getName());
                callback.onLayoutInfo(args[0]);
                return null;
            case "equals":
                // The proxy is equal only to itself; hashCode and toString come from the callback.
                return proxy == args[0];
            case "hashCode":
                return callback.hashCode();
            case "toString":
                return callback.toString();
            default:
                // Any other method name throws.
                throw new UnsupportedOperationException("Unexpected method call " + method);
        }
    }
}
