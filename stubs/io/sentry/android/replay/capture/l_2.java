// Stand-in for Sentry's replay segment result: j_2 when a segment was created, any other subclass when not.
package io.sentry.android.replay.capture;

public abstract class l_2 {
}
