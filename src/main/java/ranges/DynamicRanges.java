package ranges;

import app.common.CompositeHandler;

/** Dynamic ranges of a camera that reports no profiles: standard range only. */
public final class DynamicRanges {
    /**
     * One shared handler, built once when the class loads.
     */
    public static final CompositeHandler DEFAULT = new CompositeHandler(new DynamicRanges(), 5);
}
