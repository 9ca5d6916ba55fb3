/*
 * Drives CopyNSyncForegroundService under Robolectric by building a service with an intent,
 * calling onStartCommand directly, and then reading what the service left in the foreground
 * notification, the NotificationManager, the AlarmManager and the shared preferences read through
 * TestSupport.prefs. Before each test, setUp resets TestSupport's bridge and captures the
 * application and its NotificationManager. start() builds a new service for every call, but the
 * NotificationManager and preferences persist across calls within a test, so later calls can
 * cancel or add to what earlier ones posted. fire() replays a notification action as a broadcast
 * and idles the main looper, so the receiver's work is done before the next assertion. The last
 * two tests cover ClipboardFloatingActivity, which reads the clipboard once its window gains focus
 * and then starts the service.
 */
package com.solronex.copynsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The foreground service's actions as Android delivers them, the notification actions, and the clipboard hand-off. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {
    /**
     * Both fields are set again in setUp before every test, so no test sees another test's
     * application objects.
     */
    Application app;
    NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        // Runs before the application and NotificationManager are read, so each test begins from
        // TestSupport's reset bridge state.
        TestSupport.resetBridge();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Holds the service from the most recent start() call; the shadow assertions in each test read
     * this instance.
     */
    CopyNSyncForegroundService service;

    /**
     * Extras are flat key/value pairs, each put as a string extra. For example,
     * start(ACTION_SHOW_TRANSFER, "transferId", "t1") puts one extra, and an odd count would fail
     * at extras[i + 1]. Returns the start mode that onStartCommand reports, with startId 1.
     */
    int start(String action, String... extras) {
        Intent intent = new Intent(app, CopyNSyncForegroundService.class).setAction(action);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // create() runs onCreate before onStartCommand, which is why the start test can expect a
        // service_created diagnostic as well as service_start.
        service = Robolectric.buildService(CopyNSyncForegroundService.class, intent).create().get();
        return service.onStartCommand(intent, 0, 1);
    }

    /**
     * Returns null when no active notification has that id, which the cancel and missing-id tests
     * depend on. The tests derive ids from String.hashCode of the transfer id or file name, or
     * from pairingNotificationId.
     */
    Notification posted(int id) {
        for (android.service.notification.StatusBarNotification sbn : shadowOf(manager).getActiveNotifications()) {
            if (sbn.getId() == id) return sbn.getNotification();
        }
        return null;
    }

    static String text(Notification n) {
        // String.valueOf turns missing text into "null" rather than throwing, so an assertion
        // failure shows the difference.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    void fire(Notification.Action action) {
        // Sends the intent saved inside the action's PendingIntent as a broadcast, rather than
        // sending the PendingIntent itself, so the receiver is reached through the normal
        // broadcast path.
        app.sendBroadcast(shadowOf(action.actionIntent).getSavedIntent());
        // Broadcast receivers run on the main looper, so without this idle the queue and event
        // assertions would run before the receiver does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startPromotesWithTheOngoingNotificationAndRecordsEvents() {
        assertEquals(Service.START_STICKY, start(CopyNSyncForegroundService.ACTION_START));
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("copynsync_bg", n.getChannelId());
        assertEquals("Connected - tap to send clipboard", text(n));
        // Tapping the ongoing notification must open ClipboardFloatingActivity, which does the
        // clipboard hand-off tested at the end of this class.
        assertEquals(ClipboardFloatingActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        String diagnostics = TestSupport.prefs("service_diagnostics");
        // The diagnostics preference holds JSON text, so event names are matched with their quotes
        // to avoid matching inside a longer name.
        assertTrue(diagnostics, diagnostics.contains("\"service_created\"") && diagnostics.contains("\"service_start\""));
    }

    @Test
    public void pausedStateShowsInTheNotification() {
        // The intent is built by hand because start() can only put string extras, and the paused
        // flag is a boolean.
        Intent intent = new Intent(app, CopyNSyncForegroundService.class).setAction(CopyNSyncForegroundService.ACTION_SET_PAUSED).putExtra("paused", true);
        service = Robolectric.buildService(CopyNSyncForegroundService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        assertEquals("Paused", text(shadowOf(service).getLastForegroundNotification()));
        assertTrue(TestSupport.prefs("service_diagnostics").contains("service_set_paused"));
    }

    @Test
    public void stopEndsTheServiceAndTaskRemovalSchedulesNoRestart() {
        assertEquals(Service.START_NOT_STICKY, start(CopyNSyncForegroundService.ACTION_STOP));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Called with a null intent after an explicit stop; no restart alarm may be scheduled,
        // unlike the case in the next test.
        service.onTaskRemoved(null);
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertTrue(TestSupport.prefs("service_diagnostics").contains("\"detail\":\"explicit_stop\""));
    }

    @Test
    public void taskRemovalSchedulesARestartAndTimeoutStops() {
        start(CopyNSyncForegroundService.ACTION_START);
        service.onTaskRemoved(null);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The restart is read from the saved intent of the alarm's PendingIntent; it must carry
        // ACTION_START so that the restarted service promotes itself again.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(CopyNSyncForegroundService.ACTION_START, restart.getAction());
        // With the data-sync foreground type, the timeout is recorded with the detail "data_sync".
        service.onTimeout(1, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        String diagnostics = TestSupport.prefs("service_diagnostics");
        assertTrue(diagnostics, diagnostics.contains("task_removed_restart_scheduled") && diagnostics.contains("\"detail\":\"data_sync\""));
    }

    @Test
    public void transferNotificationDecisionsReachTheAppAndCancelRemovesIt() throws Exception {
        start(CopyNSyncForegroundService.ACTION_SHOW_TRANSFER, "transferId", "t1", "fileName", "a.pdf", "sourceLabel", "Laptop");
        // The transfer notification's id is the hash of the transfer id, so the later cancel can
        // find it from "t1" alone.
        Notification n = posted("t1".hashCode());
        assertEquals("Laptop wants to send a.pdf", text(n));
        assertEquals("copynsync_transfer", n.getChannelId());
        assertEquals("Accept", n.actions[0].title.toString());
        // Fires Accept and then the second action (reject); the queue check below expects both
        // decisions, each carrying the transfer id.
        fire(n.actions[0]);
        fire(n.actions[1]);
        String queue = TestSupport.prefs("service_action_queue");
        assertTrue(queue, queue.contains("accept_transfer") && queue.contains("reject_transfer") && queue.contains("\"transferId\":\"t1\""));
        // The cancel action needs only the transfer id, since that is enough to rebuild the
        // notification id.
        start(CopyNSyncForegroundService.ACTION_CANCEL_NOTIFICATION, "transferId", "t1");
        assertNull(posted("t1".hashCode()));
    }

    @Test
    public void pairingRequestLeavesOutABlankPlatformAndDeclineReachesTheListener() throws Exception {
        MainActivity main = TestSupport.startMain();
        // The list fills with events sent on this channel once the main activity has registered
        // it.
        List<Object> events = TestSupport.dart(main).listen("copynsync/android_service_events", null);
        // A whitespace-only platform is left out of the text, while the second request with
        // "Linux" shows it in parentheses.
        start(CopyNSyncForegroundService.ACTION_SHOW_PAIRING_REQUEST, "sessionId", "s1", "requesterName", "Laptop", "requesterPlatform", "  ");
        // Pairing notifications use the companion's pairingNotificationId rather than the String
        // hash used for transfers.
        Notification n = posted(CopyNSyncForegroundService.Companion.pairingNotificationId("s1"));
        assertEquals("Laptop is trying to pair with you", text(n));
        assertEquals("Decline", n.actions[1].title.toString());
        fire(n.actions[1]);
        // With a listener present, Decline arrives as an event map of action and params instead of
        // a queued entry.
        assertEquals("{action=reject_pairing, params={sessionId=s1}}", events.get(0).toString());
        start(CopyNSyncForegroundService.ACTION_SHOW_PAIRING_REQUEST, "sessionId", "s2", "requesterName", "Laptop", "requesterPlatform", "Linux");
        assertEquals("Laptop (Linux) is trying to pair with you", text(posted(CopyNSyncForegroundService.Companion.pairingNotificationId("s2"))));
    }

    @Test
    public void missingIdsPostNothing() {
        // Neither request has its id extra (transferId or sessionId). The count of 1 means neither
        // one added a notification beyond the single notification the service shows on its own.
        start(CopyNSyncForegroundService.ACTION_SHOW_TRANSFER, "fileName", "a.pdf");
        start(CopyNSyncForegroundService.ACTION_SHOW_PAIRING_REQUEST, "requesterName", "Laptop");
        assertEquals(1, shadowOf(manager).getActiveNotifications().length);
    }

    @Test
    public void successNotificationOpensAndRevealsTheSavedFile() {
        // With both savedPath and mimeType present, the notification gets two actions: one opens
        // the file and one reveals its folder.
        start(CopyNSyncForegroundService.ACTION_SHOW_SUCCESS, "fileName", "a.pdf", "savedPath", "content://media/external/downloads/7", "mimeType", "application/pdf");
        Notification n = posted("a.pdf".hashCode());
        assertEquals("Successfully received a.pdf", text(n));
        fire(n.actions[0]);
        // The open action must start an activity whose data is the saved content URI and whose
        // type is the given MIME type.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("content://media/external/downloads/7", open.getDataString());
        assertEquals("application/pdf", open.getType());
        fire(n.actions[1]);
        // The second action opens a directory, identified by the document-directory MIME type.
        assertEquals("vnd.android.document/directory", shadowOf(app).getNextStartedActivity().getType());
        // Without a savedPath, the success notification has no actions at all, so the actions
        // array is null rather than empty.
        start(CopyNSyncForegroundService.ACTION_SHOW_SUCCESS, "fileName", "b.txt");
        assertNull(posted("b.txt".hashCode()).actions);
    }

    @Test
    public void sendClipboardAndUnknownActionsAreQueuedAndRecorded() {
        start(CopyNSyncForegroundService.ACTION_SEND_CLIPBOARD);
        // An unknown action is recorded in diagnostics as "service_" plus the action string, but
        // only send_clipboard reaches the queue, so the queue holds exactly one entry.
        start("copynsync.action.OTHER");
        assertEquals("[\"send_clipboard\"]", TestSupport.prefs("service_action_queue"));
        String diagnostics = TestSupport.prefs("service_diagnostics");
        assertTrue(diagnostics, diagnostics.contains("service_send_clipboard") && diagnostics.contains("service_copynsync.action.OTHER"));
    }

    @Test
    public void floatingActivityHandsTheClipboardToTheAppAndStartsTheService() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("x", "hello"));
        ActivityController<ClipboardFloatingActivity> controller = Robolectric.buildActivity(ClipboardFloatingActivity.class).setup();
        // The clipboard is read only after focus, so the test gives focus explicitly and then
        // idles the looper to run the read.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", TestSupport.prefs("pending_clipboard_text"));
        assertEquals(CopyNSyncForegroundService.ACTION_START, shadowOf(app).getNextStartedService().getAction());
        // After handing the text to pending_clipboard_text and starting the service, the activity
        // finishes.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void floatingActivityRetriesOnceWhenTheClipboardIsEmpty() {
        ActivityController<ClipboardFloatingActivity> controller = Robolectric.buildActivity(ClipboardFloatingActivity.class).setup();
        controller.windowFocusChanged(true);
        // With an empty clipboard, the first attempt does not finish the activity; a retry is
        // still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!controller.get().isFinishing());
        // Advancing the clock by 120 ms runs the single retry; after it, the activity finishes and
        // still starts the service, but no pending text is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertTrue(controller.get().isFinishing());
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNull(TestSupport.prefs("pending_clipboard_text"));
    }
}
