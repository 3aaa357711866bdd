/*
 * Turns incoming push messages into either in-app events or system notifications.
 * onMessageReceived reads the payload's type. For each known type it checks whether a screen that
 * handles it is running: if so it posts the matching EventBus event, and if not it calls the
 * two-argument sendNotification. A message with no type goes to the one-argument sendNotification,
 * which opens the launch activity without extras. onNewToken saves each new registration token
 * through PreferenceHelper.
 */
package com.talralor.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.talralor.R
import com.talralor.activities.ActiveBookingActivity
import com.talralor.activities.BookingActivity
import com.talralor.activities.LaunchActivity
import com.talralor.activities.MainActivity
import com.talralor.activities.WalletActivity
import com.talralor.activities.WalletTopUpActivity
import com.talralor.events.BookingEvent
import com.talralor.events.CNICDeclinedEvent
import com.talralor.events.CNICVerifiedEvent
import com.talralor.events.PaymentVerifiedEvent
import com.talralor.events.TopUpEvent
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Firebase calls this off the main thread, so subscribers receive these events on whatever
     * thread their ThreadMode selects. Each path ends in one event, one notification, or a logged
     * parse error.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The payload map is copied into a JSON object entry by entry (values stay strings; getLong
        // and getInt parse them), so any text in a value is kept as it came.
        val data = remoteMessage.data
        val jsonData = JSONObject(data)
        // A message without a type key, such as one carrying only a notification block, skips all
        // routing and gets a plain notification.
        if (jsonData.has("type")) {
            val type = jsonData.getString("type")
            when (type) {
                "started",
                "booked",
                "paused",
                "ended",
                "cancelled" -> {
                    // The five booking states share one route. For example, type "paused" with
                    // booking_id "42" while the main screen runs posts BookingEvent("paused", 42,
                    // body) and shows nothing.
                    if (UtilHelper.isActivityRunning(this, ActiveBookingActivity::class.java)
                        || UtilHelper.isActivityRunning(this, BookingActivity::class.java)
                        || UtilHelper.isActivityRunning(this, MainActivity::class.java)
                    ) {
                        // A missing or non-numeric booking_id, or a message without a notification
                        // body, throws here. The catch only logs the payload, so that message
                        // yields neither an event nor a notification.
                        try {
                            val bookingId = jsonData.getLong("booking_id")
                            EventBus.getDefault().post(
                                BookingEvent(
                                    type, bookingId,
                                    remoteMessage.notification!!.body!!
                                )
                            )
                        } catch (e: Exception) {
                            Log.e("parsingError", jsonData.toString())
                        }
                    } else sendNotification(remoteMessage, jsonData)
                }
                //User CNIC has been verified.
                "verified" -> {
                    // The CNIC result is posted only while the main screen runs, and the event
                    // carries the notification body, which must be present.
                    if(UtilHelper.isActivityRunning(this, MainActivity::class.java))
                        EventBus.getDefault().post(CNICVerifiedEvent(remoteMessage.notification!!.body!!))
                    else sendNotification(remoteMessage, jsonData)
                }
                //User CNIC has been declined.
                "declined" -> {
                    if(UtilHelper.isActivityRunning(this, MainActivity::class.java))
                        EventBus.getDefault().post(CNICDeclinedEvent(remoteMessage.notification!!.body!!))
                    else sendNotification(remoteMessage, jsonData)
                }

                "paymentVerified" -> {
                    if(UtilHelper.isActivityRunning(this, WalletTopUpActivity::class.java)
                        || UtilHelper.isActivityRunning(this, WalletActivity::class.java))
                        // The event carries nothing from the message, so subscribers learn only
                        // that some payment was verified.
                        EventBus.getDefault().post(PaymentVerifiedEvent())
                    else sendNotification(remoteMessage, jsonData)
                }

                "topUp" -> {
                    // Even while a wallet screen runs, a top-up message becomes a notification
                    // unless the active booking screen is running.
                    if (UtilHelper.isActivityRunning(this, ActiveBookingActivity::class.java))
                        EventBus.getDefault().post(TopUpEvent())
                    else sendNotification(remoteMessage, jsonData)
                }
                else -> sendNotification(remoteMessage, jsonData)
            }
        } else sendNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        // The token is only saved locally here; nothing in this class sends it elsewhere.
        PreferenceHelper.setFCMToken(applicationContext, token)
    }

    /**
     * Opens the launch activity with the message's type and booking id. The booking id doubles as
     * the notification id, so a new message for a booking replaces that booking's earlier
     * notification, while other bookings' notifications stay.
     */
    private fun sendNotification(remoteMessage: RemoteMessage, data: JSONObject) {
        val intent = Intent(this, LaunchActivity::class.java)
        // The launch activity reads these extras to decide where to route after the notification
        // is tapped.
        intent.putExtra("type", data.optString("type")).putExtra("booking_id", data.optLong("booking_id"))
        // If the launch activity is already in the task, every activity above it is closed so that
        // the tap returns to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Messages without a booking_id all share this id, so each one replaces the previous one
        // of that kind.
        var bookingId = 3
        if (data.has("booking_id"))
            bookingId = data.getInt("booking_id")
        // From API 31 a PendingIntent must declare mutability, so the older one-shot flag is used
        // only below that level. Its request code is the notification's id, so each booking's
        // notification keeps its own extras, and a later update for that booking carries its own.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(this, bookingId, intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        else PendingIntent.getActivity(this, bookingId, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        // The builder and the channel created below use the same resource id, so the notification
        // is posted to that channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessage.notification!!.title!!)
                .setContentText(remoteMessage.notification!!.body!!)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating a channel that already exists does not reset the importance or sound the
            // user chose, so repeating this on every message leaves user settings unchanged.
            val channel = NotificationChannel(channelId,
                "ezBike Notifications",
                NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(bookingId, notificationBuilder.build())
    }

    /**
     * Used for messages without a type. It adds no extras, and its request code and notification
     * id are both 0, so each such notification replaces the previous one and the launch activity
     * gets no routing data.
     */
    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE)
        else PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessage.notification!!.title!!)
                .setContentText(remoteMessage.notification!!.body!!)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                "ezBike Notifications",
                NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }
}
