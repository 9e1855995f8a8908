package com.melnotro.customer

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.melnotro.customer.androidx-startup")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun call(channel: String, method: String, args: Any? = null): Any? {
        val answers = ArrayList<Any?>()
        activity.flutterEngine.dartExecutor.dartSend("com.melnotro.customer/$channel", MethodCall(method, args)) { answers.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return answers.single()
    }

    private val notifications get() = activity.getSystemService(NotificationManager::class.java)!!

    @Test
    fun launchKeepsOnlyTheGeneralChannel() {
        notifications.createNotificationChannel(NotificationChannel("background_services_notification_channel_id", "Old", 2))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val channel = notifications.getNotificationChannel("general_notification_channel_id")
        assertEquals("General" to NotificationManager.IMPORTANCE_HIGH, channel.name to channel.importance)
        assertEquals(null, notifications.getNotificationChannel("background_services_notification_channel_id"))
    }

    @Test
    fun openStoreViewsTheAppsStorePage() {
        assertEquals(null, call("open_store", "open_store"))
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals("market://details?id=com.melnotro.customer", intent.dataString)
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        assertEquals(Intent.ACTION_VIEW to flags, intent.action to (intent.flags and flags))
    }

    @Test
    fun localNotificationIsPostedByWorkManager() {
        assertEquals(true, call("local_notifications", "show_local_notification", mapOf("title" to "Hi", "body" to "Tea", "delaySeconds" to 1L)))
        assertEquals(null, call("local_notifications", "other"))
        val work = WorkManager.getInstance(activity).getWorkInfosByTag("notification_generic_worker_tag")
        for (i in 0..300) {
            if (work.get().all { it.state.isFinished }) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            Thread.sleep(10)
        }
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals(listOf("general_notification_channel_id", "Hi", "Tea"),
            listOf(posted.channelId, posted.extras.getString(Notification.EXTRA_TITLE), posted.extras.getString(Notification.EXTRA_TEXT)))
    }

    @Test
    fun locationAnswersTheLastKnownPosition() {
        assertEquals(null, call("location", "get_location"))
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5; longitude = 4.75; time = 1 }
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        assertEquals(mapOf("latitude" to 52.5, "longitude" to 4.75), call("location", "get_location"))
    }

    @Test
    fun permissionsFollowTheirStateAndRequests() {
        assertEquals("denied", call("ask_permission", "get_camera_permission"))
        shadowOf(activity.application).grantPermissions(CAMERA)
        assertEquals("granted", call("ask_permission", "get_camera_permission"))
        val answers = ArrayList<Any?>()
        activity.flutterEngine.dartExecutor.dartSend("com.melnotro.customer/ask_permission", MethodCall("ask_location_permission", null)) { answers.add(it) }
        assertEquals(2, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(2, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(0))
        activity.onRequestPermissionsResult(2, arrayOf(), intArrayOf())
        assertEquals(listOf("granted", "denied"), answers)
        assertEquals("granted", call("ask_permission", "get_notification_permission"))
        shadowOf(notifications).setNotificationsEnabled(false)
        assertEquals(listOf("denied", "granted", null), listOf("get_notification_permission", "ask_notification_permission", "x").map { call("ask_permission", it) })
    }

    @Test
    fun passcodeFollowsTheKeyguard() {
        assertEquals(false, call("local_auth", "is_passcode_enabled"))
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        assertEquals(listOf(true, null), listOf("is_passcode_enabled", "x").map { call("local_auth", it) })
    }
}
