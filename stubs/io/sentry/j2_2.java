package io.sentry;

/**
 * Stand-in for a shrunk helper class of the Sentry/plugin runtime: static helpers that the
 * project's files call under this name. Shared by several areas; each member is written from
 * its callers.
 */
public final class j2_2 {
    private j2_2() {
    }
}
