// Stand-in for webview_flutter's WebViewClient proxy API: forwards client events to Dart over the messenger.
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Arrays;

public class WebViewClientProxyApi {
    static final String CHANNEL = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
    public final BinaryMessenger messenger;

    public WebViewClientProxyApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public static class WebViewClientCompatImpl {
        public final WebViewClientProxyApi api;

        public WebViewClientCompatImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        /** Tells Dart a URL load was requested. */
        public static void o(WebViewClientCompatImpl impl, WebView view, WebResourceRequest request) {
            impl.api.messenger.send(CHANNEL + "requestLoading", Arrays.asList(impl, view, request), null);
        }

        /** Tells Dart a client certificate was requested. */
        public static void A(WebViewClientCompatImpl impl, WebView view, ClientCertRequest request) {
            impl.api.messenger.send(CHANNEL + "onReceivedClientCertRequest", Arrays.asList(impl, view, request), null);
        }
    }
}
