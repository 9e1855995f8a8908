package functions;

/** A one-argument callback returning a value (core.Unit when there is none). */
public interface Callback {
    Object invoke(Object value);
}
