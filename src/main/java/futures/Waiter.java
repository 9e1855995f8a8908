package futures;

/** A future state type the atomic helpers of app.auth.MultimapFactory act on. */
public class Waiter {
}
