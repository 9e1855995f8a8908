package cleanup;

/** The work run once a registered referent has been collected. */
public interface CleanupAction extends Runnable {
}
