/*
 * Hosts the Flutter UI, wires five method channels to native handlers and keeps the state those
 * handlers rely on. That state is a location client created in onCreate plus the pending Result
 * objects that permission and location calls leave behind. When the system reports a permission
 * outcome, the request code picks which pending Result is passed to LocationCallback along with
 * the grant results. onCreate also creates the general notification channel that the
 * notification-permission check looks up.
 */
package com.melnotro.customer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle

import app.platform.LocalNotificationHandler
import app.platform.LocationCallback
import app.platform.NativeMethodHandler

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterFragmentActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        val messenger: BinaryMessenger = flutterEngine.dartExecutor.binaryMessenger
        // The trailing number selects the handler's kind; 3 only needs to differ from 0, 1 and 2
        // to reach the local-auth branch.
        MethodChannel(messenger, OPEN_STORE_CHANNEL).setMethodCallHandler(NativeMethodHandler(this, 0))
        MethodChannel(messenger, LOCAL_NOTIFICATIONS_CHANNEL).setMethodCallHandler(LocalNotificationHandler())
        MethodChannel(messenger, LOCATION_CHANNEL).setMethodCallHandler(NativeMethodHandler(this, 1))
        MethodChannel(messenger, ASK_PERMISSION_CHANNEL).setMethodCallHandler(NativeMethodHandler(this, 2))
        MethodChannel(messenger, LOCAL_AUTH_CHANNEL).setMethodCallHandler(NativeMethodHandler(this, 3))
    }

    /**
     * Assigned in onCreate and read by get_location, so it must be set before any such call
     * arrives.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val generalNotificationsChannel = NotificationChannel(
            "general_notification_channel_id",
            "General",
            NotificationManager.IMPORTANCE_HIGH
        )
        generalNotificationsChannel.description = "Notifications related to general usage of the app"
        // Runs on every onCreate; re-creating an existing channel id does not override the
        // importance the user has chosen.
        notificationManager.createNotificationChannel(generalNotificationsChannel)

        notificationManager.deleteNotificationChannel("background_services_notification_channel_id")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 1, 2 and 3 match NativeMethodHandler's camera, location and storage requests;
        // other codes are ignored.
        when (requestCode) {
            1 -> LocationCallback(grantResults, 0).invoke(cameraResult)
            2 -> LocationCallback(grantResults, 0).invoke(locationPermissionResult)
            3 -> LocationCallback(grantResults, 0).invoke(storageResult)
        }
    }

    /**
     * Each holds the Result of the latest request of its kind, and a new request replaces any
     * earlier one still waiting.
     */
    var cameraResult: MethodChannel.Result? = null
    var locationPermissionResult: MethodChannel.Result? = null
    var storageResult: MethodChannel.Result? = null
    var locationResult: MethodChannel.Result? = null

    companion object {
        private const val OPEN_STORE_CHANNEL = "com.melnotro.customer/open_store"
        private const val LOCAL_NOTIFICATIONS_CHANNEL = "com.melnotro.customer/local_notifications"

        private const val LOCATION_CHANNEL = "com.melnotro.customer/location"
        private const val ASK_PERMISSION_CHANNEL = "com.melnotro.customer/ask_permission"
        private const val LOCAL_AUTH_CHANNEL = "com.melnotro.customer/local_auth"
    }
}
