// Stand-in for Flutter's generated plugin registrant: registers the app's native plugin, the barcode scanner.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import scanner.ScannerPlugin;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine engine) {
        ScannerPlugin.register(engine);
    }
}
