// Stand-in for a shrunk Sentry type: carries, in c, the target of a deferred notification.
package io.sentry;

public final class s3_2 {
    public final Object c;

    public s3_2(Object c) {
        this.c = c;
    }
}
