/*
 * Interface whose get supplies a value typed only as Object.
 */
package providers;

public interface ValueFactory {
    Object get();
}
