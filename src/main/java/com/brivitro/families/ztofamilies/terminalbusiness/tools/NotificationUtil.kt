/*
 * Builds and posts maximum-priority notifications that open one or more activities when tapped,
 * with an optional bundled sound chosen by a sound type code. createNotification picks a channel
 * id and sound from soundType, registers that channel on Android O and later, then wraps the
 * intents in a PendingIntent whose request code comes from the shared msgTag counter.
 * showNotification builds a notification through it and posts the result. The object can also
 * check whether notifications are enabled and open the system notification settings.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.brivitro.families.ztofamilies.NotificationEnabledChecker

object NotificationUtil {
    var msgTag: Int =1

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean {
        // Below Android O this reports true without checking.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationEnabledChecker.create(context).isEnabled
        } else true
    }

    @JvmStatic
    fun createNotification(
        context: Context, title: String, message: String, icon: Int,soundType:String,
        vararg intents: Intent?
    ): Notification {
        var channelId: String = context.packageName
        var mSound :Uri?=null
        // Only "1" and "2" choose a sound, and each gets a channel id made of the package name
        // plus that code; any other value keeps the package-name channel and a null sound.
        when(soundType){
            "1"->{
                channelId = channelId + soundType
                mSound = Uri.parse("android.resource://"+context.packageName+"/raw/new_order")
            }
            "2"->{
                channelId = channelId + soundType
                mSound = Uri.parse("android.resource://"+context.packageName+"/raw/cancel_order")
            }
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(context, channelId!!)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android keeps an existing channel's sound when the same id is registered again, so
            // different sounds depend on the distinct channel ids set above.
            val channel: NotificationChannel =
                NotificationChannel(channelId, "消息", NotificationManager.IMPORTANCE_MAX)
            channel.enableLights(true)

            channel.setShowBadge(true)
            // A non-empty soundType other than "1" or "2" leaves mSound null, so that channel is
            // set to play no sound.
            if(soundType.isNotEmpty()){
                channel.setSound(mSound, null)
            }
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(channelId)
        }
        // With msgTag at 1, the first call uses 11 and stores it, and the next uses 21; distinct
        // request codes keep FLAG_UPDATE_CURRENT from overwriting an earlier notification's
        // intent.
        val requestCode: Int = msgTag+10
        msgTag = requestCode
        // A single intent opens one activity; otherwise getActivities launches the whole array as
        // a back stack with the last intent on top.
        val resultIntent: PendingIntent = if (intents.size == 1) {
            PendingIntent.getActivity(
                context,
                requestCode,
                intents[0],
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivities(
                context,
                requestCode,
                intents,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        builder.setContentTitle(title)
        builder.setContentIntent(resultIntent)
        builder.setContentText(message)
        // The sound is also set on the builder for versions before Android O, which have no
        // channels; an empty soundType falls back to the default sound.
        if(soundType.isNotEmpty()){
            builder.setSound(mSound)
        }else{
            builder.setDefaults(Notification.DEFAULT_SOUND)
        }
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setWhen(System.currentTimeMillis())
        builder.setAutoCancel(true)
        builder.setShowWhen(true)
        // BigTextStyle lets the full message show when the notification is expanded.
        val bigTextStyle: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message)
        builder.setStyle(bigTextStyle)
        builder.setSmallIcon(icon)
        return builder.build()
    }

    @JvmStatic
    fun showNotification(
        context: Context, title: String, message: String, icon: Int,soundType:String,
        vararg intents: Intent
    ) {
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification: Notification = createNotification(context, title, message, icon,soundType, *intents)
        // The id is the current time in milliseconds cut to an Int, so notifications posted in
        // different milliseconds get separate ids instead of replacing one another.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }


    fun String.isNotEmpty(content:String?):Boolean{
        return (content==null||content=="")
    }


    /**
     * From Android O this opens the app's own notification page; older versions fall back to the
     * general settings screen.
     */
    fun startNotificationSettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
        } else {
            context.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
        }
    }
}
