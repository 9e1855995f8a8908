package resolvable;

/** A resolvable-future state type the atomic helpers of app.auth.MultimapFactory act on. */
public class ResolvableFuture {
}
