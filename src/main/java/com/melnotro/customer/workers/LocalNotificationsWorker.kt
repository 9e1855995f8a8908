/*
 * Background work that builds one high-priority, auto-cancelling notification from its input
 * strings, posts it, and then reports success.
 */
package com.melnotro.customer.workers

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.melnotro.customer.R

/** Posts the input title and body as a notification on the channel named by the `category` input. */
class LocalNotificationsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // A missing category becomes an empty channel id. A missing title or body leaves that text
        // unset.
        val notification = NotificationCompat.Builder(applicationContext, inputData.getString("category") ?: "")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(inputData.getString("title"))
            .setContentText(inputData.getString("body"))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        // The id comes from the hash of this work request's UUID. A repeat post from the same
        // request replaces its notification, while other requests post alongside it.
        NotificationManagerCompat.from(applicationContext).notify(id.hashCode(), notification)
        return Result.success()
    }
}
