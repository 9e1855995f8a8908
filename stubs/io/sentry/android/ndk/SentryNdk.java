// Stand-in for Sentry's NDK integration: no native library here, so starting it only records that it started.
package io.sentry.android.ndk;

public final class SentryNdk {
    public static volatile boolean started;

    private SentryNdk() {
    }

    public static void a() {
        started = true;
    }
}
