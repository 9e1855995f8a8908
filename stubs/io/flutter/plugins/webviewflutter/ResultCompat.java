// Stand-in for webview_flutter's ResultCompat: hands a finished step's outcome to a callback.
package io.flutter.plugins.webviewflutter;

import core.Continuation2;

import kotlin.jvm.functions.Function1;

public final class ResultCompat {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Object a(Function1 callback, Continuation2 step) {
            return callback.invoke(step.getResult());
        }
    }
}
