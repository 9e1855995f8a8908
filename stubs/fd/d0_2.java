// Stands in for a preconditions helper.
package fd;

public final class d0_2 {
    public static void i(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
