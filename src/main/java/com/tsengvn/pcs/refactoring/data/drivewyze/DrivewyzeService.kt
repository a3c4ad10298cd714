/*
 * Foreground service whose visible work is holding an ongoing notification while a Drivewyze
 * session runs and recording in a companion flag whether it is alive. onCreate sets isRunning,
 * each onStartCommand makes sure the channel exists and promotes the service with notification ID
 * 689, and onDestroy clears the flag. It cannot be bound.
 */
package com.tsengvn.pcs.refactoring.data.drivewyze

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.tsengvn.pcs.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Service::class)
class DrivewyzeService : Hilt_DrivewyzeService() {

    override fun onCreate() {
        super.onCreate()
        Log.i("Drivewyze", "Creating DrivewyzeService.")
        isRunning = true
    }

    companion object {
        const val DRIVEWYZE_SERVICE_NOTIFICATION_CHANNEL = "DriveServiceNotificationsChannel"
        const val DRIVEWYZE_SERVICE_ID = 689
        /**
         * Plain static flag shared with DrivewyzeRepositoryImpl.stop(), which reads it to decide
         * whether to stop the service.
         */
        var isRunning = false
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Runs on every start; creating a channel that already exists with the same ID changes
        // nothing but its name and description.
        createNotificationChannel()
        startForeground(DRIVEWYZE_SERVICE_ID, buildNotification())
        // If the process is killed, the system restarts the service and delivers the last intent
        // again.
        return Service.START_REDELIVER_INTENT
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from Android O; on older versions the builder ignores
        // the channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(DRIVEWYZE_SERVICE_NOTIFICATION_CHANNEL, getString(R.string.drivewyze_service), NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun buildNotification(): Notification {
        return NotificationCompat.Builder(this,DRIVEWYZE_SERVICE_NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_white_vector_logo_pin)
                .setContentTitle(getString(R.string.drivewyze_service))
                .setContentText(getString(R.string.drivewyze_active))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOngoing(true)
                .build()
    }

    override fun onDestroy() {
        Log.d("Drivewyze", "Destroying DrivewyzeService.")
        // true removes the ongoing notification along with the foreground state.
        stopForeground(true)
        stopSelf()
        isRunning = false
        super.onDestroy()
    }
}
