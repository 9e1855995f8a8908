package auth.internal;

/** Settings shared by the auth activities. */
public final class ActivitySettings {}
