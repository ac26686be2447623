/*
 * Turns each incoming push message into a notification that opens MainActivity. Title and body
 * come first from the data payload and otherwise from the notification part, which is parsed
 * lazily into message.notification; a message with no body shows nothing. An optional "url"
 * travels as an extra that MainActivity.routeFor resolves. The message id, or else title plus
 * body, gives both the notification id and the PendingIntent request code, so repeats of one
 * message replace each other.
 */
package kz.normelor.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import e1.ParsedNotification;
import e1.RemoteMessage;

import g1.MessageParser;

import n.MessageMap;

import q.AudioAttrs;
import q.NotificationManagerCompat;
import q.NotificationBuilder;
import q.BigTextStyle;

import r.ColorCompat;

import y0.TextFiles;

public final class PushService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        // A push can arrive before the activity ever ran, so the channel is created here too.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel ch = TextFiles.createChannel(this);
            if (ch != null) getSystemService(NotificationManager.class).createNotificationChannel(ch);
        }

        MessageMap data = message.getData();
        String title = data.getOrDefault("title", null);
        if (title == null) {
            // message.notification is filled at most once; the body lookup below reuses it.
            if (message.notification == null) {
                Bundle extras = message.bundle;
                if (MessageParser.isNotification(extras)) {
                    message.notification = new ParsedNotification(new MessageParser(extras));
                }
            }
            ParsedNotification n = message.notification;
            String nTitle = n != null ? n.title : null;
            title = (nTitle != null) ? nTitle : "Velora";
        }
        String body = message.getData().getOrDefault("body", null);
        if (body == null) {
            if (message.notification == null) {
                Bundle extras = message.bundle;
                if (MessageParser.isNotification(extras)) {
                    message.notification = new ParsedNotification(new MessageParser(extras));
                }
            }
            ParsedNotification n = message.notification;
            body = n != null ? n.body : null;
            // With no body in either source, the method returns and nothing is posted.
            if (body == null) return;
        }
        String url = message.getData().getOrDefault("url", null);

        Intent open = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP: a running MainActivity on top gets the intent in onNewIntent
        // instead of a new instance.
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (url != null) {
            open.putExtra("url", url);
        }
        BaseBundle bundle = message.bundle;
        String msgIdKey = bundle.getString("google.message_id");
        if (msgIdKey == null) {
            msgIdKey = bundle.getString("message_id");
        }
        // Falls back to "google.message_id", then "message_id", then title + body. Example: no id,
        // title "A", body "B" gives key "AB", whose hashCode is 65*31+66 = 2081.
        String msgKey = (msgIdKey != null) ? msgIdKey : title.concat(body);
        int notificationId = msgKey.hashCode();
        // IMMUTABLE with UPDATE_CURRENT. The request code is per message, so each notification
        // keeps its own "url" extra.
        PendingIntent pi = PendingIntent.getActivity(this, notificationId, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationBuilder nb = new NotificationBuilder(this, "lb_alerts");
        nb.notification.icon = R.drawable.ic_notify;
        nb.color = ColorCompat.getColor(this, R.color.lb_primary);
        nb.title = NotificationBuilder.limit(title);
        nb.text = NotificationBuilder.limit(body);
        BigTextStyle style = new BigTextStyle();
        style.bigText = NotificationBuilder.limit(body);
        nb.setStyle(style);
        // Priority, sound, vibration and lights set here take effect before API 26; from 26 the
        // channel's settings govern them.
        nb.priority = Notification.PRIORITY_HIGH;
        nb.category = "msg";
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        nb.notification.sound = soundUri;
        // The default stream type; the attributes mark a notification sound.
        nb.notification.audioStreamType = Notification.STREAM_DEFAULT;
        AudioAttributes attrs = AudioAttrs.build(AudioAttrs.setUsage(AudioAttrs.setContentType(AudioAttrs.newBuilder(),
                AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));
        nb.notification.audioAttributes = attrs;
        nb.notification.vibrate = VIBRATE_PATTERN;
        nb.notification.ledARGB = 0xFFB5446E;
        nb.notification.ledOnMS = 800;
        nb.notification.ledOffMS = 2000;
        // The LED lights set above are asked for; the notification is private on the lock screen.
        nb.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        nb.visibility = Notification.VISIBILITY_PRIVATE;
        nb.setAutoCancel(true);
        nb.contentIntent = pi;

        Notification notif = nb.build();
        // Catching Throwable means a failure while posting never crashes the service.
        try {
            NotificationManagerCompat nm = new NotificationManagerCompat(this);
            nm.notify(notificationId, notif);
        } catch (Throwable ignored) { }
    }

    @Override
    public final void onNewToken(String token) {
    }

    /**
     * Off 0ms, on 180ms, off 120ms, on 180ms, without repeat; MainActivity reads it too.
     */
    public static final long[] VIBRATE_PATTERN = {0, 180, 120, 180};

}
