/*
 * Runs the app end to end for manual use, configured only through "launch.*" system properties. It
 * writes FlutterSharedPreferences entries and an optional clipboard value before MainActivity is
 * set up, so they are in place when the app starts, and it subscribes to each event channel. It
 * then either invokes one Dart method call and waits for the reply, or hands one intent to
 * deliver(). Next, it feeds every service intent the app started into a single shared service
 * instance held in the static field running, and finally prints events, notifications, started
 * activities, the latest toast, sheet texts, preferences and the clipboard. pump() advances the
 * main looper while real time passes, so background threads can finish between steps.
 */
package com.solronex.copynsync;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;

import host.ComposeHostView;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (see README): does what Android does to start the app (creates the application,
 * starts MainActivity, which sets up the Flutter engine stand-in and registers the channels), then
 * either plays the Dart side for one method call or delivers one intent, and prints what results.
 * Run only by name (-Dtest=Launcher); the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Every channel here is subscribed before any call or intent is delivered, so events from the
     * whole run are captured; the map keeps this order when they are printed.
     */
    static final String[] EVENT_CHANNELS = {"copynsync/clipboard_events", "copynsync/android_service_events",
            "copynsync/app_update_events", "copynsync/file_ingress_events", "copynsync/file_ingress_stream_events",
            "copynsync/file_ingress_receive_events", "copynsync/network_events"};

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A single wait budget in milliseconds, 3000 by default, bounds both the wait for a method
        // reply and each pump inside deliver().
        long waitMs = Long.parseLong(System.getProperty("launch.waitMs", "3000"));
        // Each value's JSON type picks the setter: Boolean uses putBoolean, and any Number uses
        // putLong, so {"flutter.n": 1.5} is stored as 1. Everything else, including nested JSON,
        // is stored as its toString text.
        JSONObject flutterPrefs = new JSONObject(System.getProperty("launch.flutterPrefs", "{}"));
        SharedPreferences.Editor editor = app.getSharedPreferences("FlutterSharedPreferences", 0).edit();
        for (Iterator<String> keys = flutterPrefs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = flutterPrefs.get(key);
            if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Number) editor.putLong(key, ((Number) value).longValue());
            else editor.putString(key, value.toString());
        }
        // commit() writes synchronously, so the values are on disk before the activity is set up a
        // few lines below.
        editor.commit();
        // When present, this text becomes the primary clip, labelled "launch", for the app to read
        // on start.
        String clip = System.getProperty("launch.clipboard");
        if (clip != null) {
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("launch", clip));
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The listen lists are filled as the app emits events; they are read only at the end.
        DartExecutor dart = main.getFlutterEngine().getDartExecutor();
        Map<String, List<Object>> events = new LinkedHashMap<>();
        for (String channel : EVENT_CHANNELS) {
            events.put(channel, dart.listen(channel, null));
        }
        System.out.println("started: " + app.getClass().getSimpleName() + ", " + main.getClass().getSimpleName());

        String channel = System.getProperty("launch.channel");
        String target = System.getProperty("launch.intent");
        Object shown = null;
        if (channel != null) {
            String argsJson = System.getProperty("launch.args");
            // The args property may hold any JSON value. It is tokenized, then turned into Java
            // maps and lists by toJava, and a missing property sends null args.
            Object args = argsJson == null ? null : toJava(new org.json.JSONTokener(argsJson).nextValue());
            DartReply reply = dart.invokeMethod(channel, System.getProperty("launch.method"), args);
            // Polls until the reply arrives or waitMs runs out, pumping the looper in 50 ms rounds
            // so the handler can finish.
            long end = System.currentTimeMillis() + waitMs;
            while (!reply.replied && System.currentTimeMillis() < end) {
                pump(50);
            }
            // The extra 200 ms lets work that follows the reply, such as events or service starts,
            // take place before anything is printed.
            pump(200);
            // One of four outcomes is printed: no reply by the deadline, not implemented, an error
            // with code, message and details, or success with the result.
            if (!reply.replied) System.out.println("reply: none yet");
            else if (reply.notImplemented) System.out.println("reply: notImplemented");
            else if (reply.errorCode != null) System.out.println("reply: error " + reply.errorCode + " " + reply.errorMessage + " " + reply.errorDetails);
            else System.out.println("reply: success " + show(reply.result));
        } else if (target != null) {
            shown = deliver(app, target, waitMs);
        }
        // As Android would, the service intents the app started are delivered to the service.
        Intent started;
        // Each service intent the app started is printed. Only those aimed at
        // CopyNSyncForegroundService are passed to the shared instance, with startId 2, and each
        // is followed by a 200 ms pump so anything it starts in turn is also drained by this loop.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("started service: " + started.getAction() + " " + started.getExtras());
            if (started.getComponent() != null && started.getComponent().getClassName().equals(CopyNSyncForegroundService.class.getName())) {
                service(started).onStartCommand(started, 0, 2);
                pump(200);
            }
        }

        for (Map.Entry<String, List<Object>> entry : events.entrySet()) {
            // Holds each list's monitor while iterating over its events.
            synchronized (entry.getValue()) {
                for (Object event : entry.getValue()) System.out.println("event " + entry.getKey() + ": " + show(event));
            }
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification sbn : shadowOf(nm).getActiveNotifications()) {
            Notification n = sbn.getNotification();
            // Title and text are appended as they are, so a notification without them prints
            // "null".
            StringBuilder line = new StringBuilder("notification " + sbn.getId() + " channel=" + n.getChannelId()
                    + " title=" + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " text=" + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            if (n.actions != null) {
                // Each action prints its title and where its PendingIntent leads, using
                // describe().
                for (Notification.Action action : n.actions) line.append(" [").append(action.title).append(" -> ").append(describe(action.actionIntent)).append(']');
            }
            if (n.contentIntent != null) line.append(" tap -> ").append(describe(n.contentIntent));
            System.out.println(line);
        }
        while ((started = shadowOf(app).getNextStartedActivity()) != null) System.out.println("started activity: " + started);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        if (shown != null) System.out.println("sheet: " + shown);
        // Only copynsync_prefs is dumped, with every entry printed through getAll().
        for (String prefs : new String[]{"copynsync_prefs"}) {
            System.out.println("prefs " + prefs + ": " + app.getSharedPreferences(prefs, 0).getAll());
        }
        ClipData primary = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Only the first clip item's text is printed.
        if (primary != null) System.out.println("clipboard: " + primary.getItemAt(0).getText());
    }

    /** Delivers one intent the way Android does: to an activity, the service or the receiver. */
    static Object deliver(Application app, String kind, long waitMs) throws Exception {
        // The launch.component property picks the class by simple name within the package. Without
        // it, the default is chosen from kind: "service" picks the foreground service, "receiver"
        // picks the action receiver, and any other kind picks ShareReceiveActivity. An unknown
        // name makes Class.forName throw.
        Class<?> component = Class.forName("com.solronex.copynsync." + System.getProperty("launch.component",
                kind.equals("service") ? "CopyNSyncForegroundService" : kind.equals("receiver") ? "CopyNSyncActionReceiver" : "ShareReceiveActivity"));
        Intent intent = new Intent(app, component);
        intent.setAction(System.getProperty("launch.action"));
        if (System.getProperty("launch.type") != null) intent.setType(System.getProperty("launch.type"));
        // Boolean extras keep their type; every other value, numbers included, is put as its
        // string form, so {"n": 5} arrives as "5".
        JSONObject extras = new JSONObject(System.getProperty("launch.extras", "{}"));
        for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = extras.get(key);
            if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
            else intent.putExtra(key, value.toString());
        }
        // Stream URIs come comma-separated and trimmed. A single URI becomes one EXTRA_STREAM
        // unless the action is SEND_MULTIPLE; otherwise, or with more than one, they go in as a
        // list, so "a, b" yields a list of two.
        String streams = System.getProperty("launch.streams");
        if (streams != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String uri : streams.split(",")) uris.add(Uri.parse(uri.trim()));
            if (uris.size() == 1 && !"android.intent.action.SEND_MULTIPLE".equals(intent.getAction())) intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            else intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        switch (kind) {
            case "service": {
                android.app.Service service = service(intent);
                // The launch.event property picks a lifecycle callback, task removal or a
                // data-sync timeout, in place of a normal start with startId 1.
                if ("taskRemoved".equals(System.getProperty("launch.event"))) service.onTaskRemoved(intent);
                else if ("timeout".equals(System.getProperty("launch.event"))) service.onTimeout(1, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
                else service.onStartCommand(intent, 0, 1);
                pump(waitMs);
                return null;
            }
            case "receiver":
                // The broadcast reaches receivers registered for it, and the pump that follows
                // gives them time to run.
                app.sendBroadcast(intent);
                pump(waitMs);
                return null;
            default: {
                // After setup, the window is given focus, since the activity may wait for focus
                // before acting, and then pumped for waitMs.
                ActivityController<?> controller = Robolectric.buildActivity((Class) component, intent).setup();
                controller.windowFocusChanged(true);
                pump(waitMs);
                Activity activity = (Activity) controller.get();
                String click = System.getProperty("launch.click");
                View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // The sheet is found only when the first child of the content view is a
                // ComposeHostView; otherwise there is nothing to click and null is returned.
                ComposeHostView host = content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() > 0
                        && ((android.view.ViewGroup) content).getChildAt(0) instanceof ComposeHostView
                        ? (ComposeHostView) ((android.view.ViewGroup) content).getChildAt(0) : null;
                // When a click text is given, the shown texts are printed before the click, then
                // the click's result, and the screen is pumped again so its effects appear.
                if (host != null && click != null) {
                    System.out.println("sheet before click: " + host.getShownTexts());
                    System.out.println("click " + click + ": " + host.clickText(click));
                    pump(waitMs);
                }
                System.out.println("finishing: " + activity.isFinishing());
                return host == null ? null : host.getShownTexts();
            }
        }
    }

    /**
     * One service per run: deliver() and the started-service loop share it, so later intents reach
     * the same instance and onCreate runs once.
     */
    static android.app.Service running;

    static android.app.Service service(Intent intent) {
        // Built lazily from the first intent; later calls ignore their intent argument except
        // through onStartCommand.
        if (running == null) running = Robolectric.buildService(CopyNSyncForegroundService.class, intent).create().get();
        return running;
    }

    /**
     * The do-while makes at least one round even for 0 ms. Each round advances the looper's clock
     * by 20 ms and then sleeps 10 ms of real time so other threads progress. For example, pump(50)
     * stops after roughly five rounds, once 50 ms of wall time have passed.
     */
    static void pump(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Expects an explicit component in the saved intent. Prints its short class name and action,
     * then each extra as key=value.
     */
    static String describe(PendingIntent pending) {
        Intent intent = shadowOf(pending).getSavedIntent();
        StringBuilder text = new StringBuilder(intent.getComponent().getShortClassName() + " " + intent.getAction());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) text.append(' ').append(key).append('=').append(intent.getExtras().get(key));
        }
        return text.toString();
    }

    /**
     * Byte arrays print only their length, so binary replies stay on one line.
     */
    static String show(Object value) {
        if (value instanceof byte[]) return "bytes[" + ((byte[]) value).length + "]";
        return String.valueOf(value);
    }

    /**
     * Converts recursively: objects become LinkedHashMaps in the order JSONObject yields keys,
     * arrays become lists, and JSON null becomes Java null. For example, {"a":[1,null]} becomes
     * {a=[1, null]}; other values pass through unchanged.
     */
    static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
