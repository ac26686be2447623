/*
 * Turns each incoming push message into a notification that opens MainActivity. Title and body
 * come first from the data payload and otherwise from the notification part, which is parsed
 * lazily into message.c; a message with no body shows nothing. An optional "url" travels as an
 * extra that MainActivity.routeFor resolves. The message id, or else title plus body, gives both the
 * notification id and the PendingIntent request code, so repeats of one message replace each
 * other.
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
import e1.t_2;

import g1.MessageParser;

import n.MessageMap;

import q.AudioAttrs;
import q.D_2;
import q.NotificationBuilder;
import q.m_2;

import r.ColorCompat;

import y0.TextFiles;

public final class PushService extends FirebaseMessagingService {

    @Override
    public final void c(t_2 message) {
        // A push can arrive before the activity ever ran, so the channel is created here too.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel ch = TextFiles.createChannel(this);
            if (ch != null) getSystemService(NotificationManager.class).createNotificationChannel(ch);
        }

        MessageMap data = (MessageMap) message.a();
        String title = (String) data.getOrDefault("title", null);
        if (title == null) {
            // message.c is filled at most once; the body lookup below reuses it.
            if (message.c == null) {
                Bundle extras = message.a;
                if (MessageParser.isNotification(extras)) {
                    message.c = new ParsedNotification(new MessageParser(extras));
                }
            }
            ParsedNotification n = message.c;
            String nTitle = n != null ? (String) n.title : null;
            title = (nTitle != null) ? nTitle : "Velora";
        }
        String body = (String) ((MessageMap) message.a()).getOrDefault("body", null);
        if (body == null) {
            if (message.c == null) {
                Bundle extras = message.a;
                if (MessageParser.isNotification(extras)) {
                    message.c = new ParsedNotification(new MessageParser(extras));
                }
            }
            ParsedNotification n = message.c;
            body = n != null ? (String) n.body : null;
            // With no body in either source, the method returns and nothing is posted.
            if (body == null) return;
        }
        String url = (String) ((MessageMap) message.a()).getOrDefault("url", null);

        Intent open = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP: a running MainActivity on top gets the intent in onNewIntent
        // instead of a new instance.
        open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (url != null) {
            open.putExtra("url", url);
        }
        BaseBundle bundle = message.a;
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
        m_2 style = new m_2();
        style.b = NotificationBuilder.limit(body);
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
            D_2 nm = new D_2(this);
            nm.a(notificationId, notif);
        } catch (Throwable ignored) { }
    }

    @Override
    public final void d(String token) {
    }

    /**
     * Off 0ms, on 180ms, off 120ms, on 180ms, without repeat; MainActivity reads it too.
     */
    public static final long[] VIBRATE_PATTERN = {0, 180, 120, 180};

}
