package app.auth;

/** A signed-in session handed to a kind 4 MultiHandler. */
public final class c0_2 {
}
