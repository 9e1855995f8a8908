/*
 * Schedules a one-off local notification for Flutter. A show_local_notification call carries a
 * title, a body and an optional delay in seconds, which are packed into WorkManager input data and
 * enqueued as a delayed one-time request for LocalNotificationsWorker. The call answers true once
 * the request is enqueued, not when the notification shows. Any other method name answers null.
 */
package app.platform

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.melnotro.customer.workers.LocalNotificationsWorker

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.TimeUnit

class LocalNotificationHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if ("show_local_notification" == call.method) {
            // A missing or non-string title or body makes these casts throw before anything is
            // scheduled.
            val args = call.arguments as Map<String, Any>
            val title = args["title"] as String
            val body = args["body"] as String
            // Any whole number (the codec sends small ones as Int); an absent delay falls back to
            // 0 seconds, meaning the notification is shown as soon as WorkManager runs it.
            val delaySeconds = (args["delaySeconds"] as Number?)?.toLong()

            val data = Data.Builder()
                .putString("title", title)
                .putString("body", body)
                .putString("category", "general_notification_channel_id")
                .build()

            val workRequest = OneTimeWorkRequest.Builder(LocalNotificationsWorker::class.java)
                .setInitialDelay(delaySeconds ?: 0L, TimeUnit.SECONDS)
                .addTag("general_notification_channel_id")
                .addTag("notification_generic_worker_tag")
                .setInputData(data)
                .build()

            WorkManager.getInstance().enqueue(workRequest)
            result.success(true)
        } else {
            result.success(null)
        }
    }
}
