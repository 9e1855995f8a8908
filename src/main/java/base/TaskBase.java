package base;

/** Base of typed tasks; the type is fixed by the subclass. */
public abstract class TaskBase {
    /**
     * Fixed at construction; each subclass passes its own type.
     */
    public final int type;

    public TaskBase(int type) {
        this.type = type;
    }
}
