package authdata;

import auth.internal.TypedParcelCreator;

/** Auth data without fields. */
public final class EmptyAuthData {
    /**
     * Type 13; there are no fields to read.
     */
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(13);
}
