package app.support;

import futures.FutureResolver;

/** Notifies a waiting future that its work completed, resolving it with the outcome flag. */
public class CompletionNotifier {
    /**
     * Passes flag straight to the resolver and does no other work.
     */
    public void complete(FutureResolver resolver, boolean flag) {
        resolver.set(flag);
    }
}
