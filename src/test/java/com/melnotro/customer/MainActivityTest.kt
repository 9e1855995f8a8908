/*
 * Checks the activity's method channels end to end by sending calls through Launcher and
 * inspecting Robolectric shadows. Each test starts its own activity. Channel names take the app's
 * package as prefix. call sends each method without arguments and requires exactly one answer per
 * method. Unknown methods such as x answer null in every test that sends them.
 */
package com.melnotro.customer

import android.app.*
import android.content.Intent.*
import android.location.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Launcher.start()
    private val notifications = activity.getSystemService(NotificationManager::class.java)!!

    private fun send(channel: String, method: String, args: Any? = null) = Launcher.send(activity, "com.melnotro.customer/$channel", method, args)
    private fun call(channel: String, vararg methods: String) = methods.map { send(channel, it).single() }

    @Test
    fun launch() {
        // An existing background_services channel is gone after a relaunch. In its place is a
        // general channel named General with importance 4.
        notifications.createNotificationChannel(NotificationChannel("background_services_notification_channel_id", "Old", 2))
        Launcher.start()
        val (general, old) = listOf("general", "background_services").map { notifications.getNotificationChannel("${it}_notification_channel_id") }
        assertEquals(listOf("General", 4, null), listOf(general.name, general.importance, old))
    }

    @Test
    fun openStore() {
        assertEquals(listOf(null), call("open_store", "open_store"))
        val intent = shadowOf(activity.application).nextStartedActivity
        val flags = FLAG_ACTIVITY_NO_HISTORY or FLAG_ACTIVITY_MULTIPLE_TASK or FLAG_ACTIVITY_NEW_TASK
        // open_store answers null and starts a VIEW intent for the store page. Only the three
        // launch flags are compared, and any other flags are masked out.
        assertEquals(listOf(ACTION_VIEW, "market://details?id=com.melnotro.customer", flags), listOf(intent.action, intent.dataString, intent.flags and flags))
    }

    @Test
    fun localNotification() {
        val args = mapOf("title" to "Hi", "body" to "Tea", "delaySeconds" to 1)
        // show_local_notification answers true, and an unknown method on the same channel answers
        // null.
        assertEquals(listOf(true, null), listOf("show_local_notification", "x").map { send("local_notifications", it, args).single() })
        // The notification appears only after the queued work runs, so the test drains WorkManager
        // first.
        Launcher.awaitWork(activity)
        val n = shadowOf(notifications).allNotifications.single()
        assertEquals(listOf("general_notification_channel_id", "Hi", "Tea"), listOf(n.channelId, n.extras.getString("android.title"), n.extras.getString("android.text")))
    }

    @Test
    fun location() {
        // With no last known fix the call answers null. After a GPS fix it answers just latitude
        // and longitude.
        assertEquals(listOf(null), call("location", "get_location"))
        val fix = Location("gps").apply { latitude = 52.5; longitude = 4.75; time = 1 }
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLastKnownLocation("gps", fix)
        assertEquals(listOf(mapOf("latitude" to 52.5, "longitude" to 4.75)), call("location", "get_location"))
    }

    @Test
    fun permissions() {
        val before = call("ask_permission", "get_camera_permission")
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        val asked = send("ask_permission", "ask_location_permission")
        // The location request uses code 2. Each result delivered for it adds another answer to
        // asked: granted for a result of 0, then denied for the empty result.
        assertEquals(2, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(2, arrayOf("x"), intArrayOf(0))
        activity.onRequestPermissionsResult(2, arrayOf(), intArrayOf())
        val after = call("ask_permission", "get_camera_permission", "get_notification_permission")
        shadowOf(notifications).setNotificationsEnabled(false)
        val off = call("ask_permission", "get_notification_permission", "ask_notification_permission", "x")
        // Expected order: camera denied before the grant, then the two location answers. Next come
        // camera and notification granted. Last, with notifications disabled, notification denied,
        // the ask answering granted, and null for the unknown method.
        assertEquals(listOf("denied", "granted", "denied", "granted", "granted", "denied", "granted", null), before + asked + after + off)
    }

    @Test
    fun passcode() {
        assertEquals(listOf(false), call("local_auth", "is_passcode_enabled"))
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // is_passcode_enabled follows the keyguard's device-secure state.
        assertEquals(listOf(true, null), call("local_auth", "is_passcode_enabled", "x"))
    }
}
