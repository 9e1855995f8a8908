/*
 * A Flag that holds a Boolean value; constructing one registers it like any other Flag.
 */
package flags;

public final class BooleanFlag extends Flag {
    public BooleanFlag(Boolean bool) {
        super(bool);
    }
}
