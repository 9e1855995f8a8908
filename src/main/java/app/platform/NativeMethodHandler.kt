/*
 * Answers Flutter method calls for four native features, and the kind number given at construction
 * picks which one an instance serves: 0 opens the app's store page, 1 fetches the last known
 * location, 2 checks or requests runtime permissions, and any other value reports whether the
 * device is secured. Permission checks answer at once with granted or denied. Location, camera and
 * storage requests instead park their Result on MainActivity and open a system dialog, whose
 * outcome arrives later in MainActivity.onRequestPermissionsResult. The request codes used here
 * must stay in step with the codes that method switches on.
 */
package app.platform

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.melnotro.customer.MainActivity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class NativeMethodHandler(
    private val activity: MainActivity,
    private val kind: Int,
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            0 -> { // open store
                if ("open_store" == call.method) {
                    val packageName = activity.application.packageName
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=$packageName".toUri()
                    )
                    // NEW_TASK is required because the start goes through the application context
                    // rather than the activity, and NO_HISTORY keeps the store screen off the back
                    // stack once it is left.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    activity.application.startActivity(intent)

                    result.success(null)
                }
            }

            1 -> { // location
                if (call.method == "get_location") {
                    // The Result is stored on the activity before the task is queried, so it is in
                    // place when the success listener, built with the activity, runs.
                    activity.locationResult = result
                    val fusedLocationClient = activity.fusedLocationClient
                    val task = fusedLocationClient.lastLocation
                    // lastLocation may succeed with a null location when none is cached; a failed
                    // task answers this call with an error.
                    task.addOnSuccessListener(LocationCallback(activity, 1))
                        .addOnFailureListener { result.error("location_error", it.message, null) }
                }
            }

            2 -> { // permissions
                when (call.method) {
                    "get_location_permission" -> {
                        // Only fine location counts, so a grant of approximate location alone
                        // reports denied.
                        val hasPerm = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        result.success(if (hasPerm) "granted" else "denied")
                    }
                    "ask_location_permission" -> {
                        activity.locationPermissionResult = result
                        // MainActivity.onRequestPermissionsResult routes request code 2 to
                        // locationPermissionResult, and the call is answered there, not here.
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            2
                        )
                    }
                    "get_camera_permission" -> {
                        val hasPerm = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        result.success(if (hasPerm) "granted" else "denied")
                    }
                    "ask_camera_permission" -> {
                        activity.cameraResult = result
                        // Request code 1 pairs with cameraResult in MainActivity.
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(Manifest.permission.CAMERA),
                            1
                        )
                    }
                    "get_external_storage_permission" -> {
                        val hasPerm = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        result.success(if (hasPerm) "granted" else "denied")
                    }
                    "ask_external_storage_permission" -> {
                        activity.storageResult = result
                        // Request code 3 pairs with storageResult in MainActivity.
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            3
                        )
                    }
                    "get_notification_permission" -> {
                        // Granted needs the app-wide notification switch on and the general
                        // channel, created in MainActivity.onCreate, not set to IMPORTANCE_NONE;
                        // anything else falls through to denied.
                        if (NotificationManagerCompat.from(activity.baseContext).areNotificationsEnabled()) {
                            val context = activity.baseContext
                            // a general channel switched off by the user counts as denied
                            val channelEnabled = if (!TextUtils.isEmpty("general_notification_channel_id")) {
                                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                notificationManager.getNotificationChannel("general_notification_channel_id").importance != NotificationManager.IMPORTANCE_NONE
                            } else {
                                false
                            }
                            if (channelEnabled) {
                                result.success("granted")
                                return
                            }
                        }
                        result.success("denied")
                    }
                    "ask_notification_permission" -> {
                        // No dialog is shown; this call always answers granted, whatever the
                        // current notification state.
                        result.success("granted")
                    }
                    else -> {
                        result.success(null)
                    }
                }
            }

            else -> { // local auth
                if (call.method == "is_passcode_enabled") {
                    val km = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    // isDeviceSecure is true when a PIN, pattern or password is set or the SIM is
                    // locked, and that is the value is_passcode_enabled reports.
                    result.success(km.isDeviceSecure)
                } else {
                    result.success(null)
                }
            }
        }
    }
}
