/*
 * Base for a discovery operation bound to one service type and port. The constructor opens a
 * message channel named after both and attaches an ActionHandler. logMessage and reportError fill
 * message templates, write them to the debug log, and post callbacks to the main thread. stop
 * clears the registering flag and calls the subclass teardown, then optionally runs onStop.
 */
package app.nsd;

import handlers.ActionHandler;

import app.callback.CallbackRunnable;

import android.net.nsd.NsdManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import support.ChannelBinding;

import messaging.BinaryMessenger;
import messaging.PigeonTask;

public abstract class BonsoirService {

    public final NsdManager nsdManager;

    public final boolean logEnabled;

    public final String serviceType;

    public final Runnable onStop;

    public final int port;

    public final Map logMessages;

    public boolean registering;

    public PigeonTask listener;

    /**
     * The registering flag is read before stop clears it, so onStop runs only when a registration
     * was active at the time of the call.
     */
    public static void stopRegistered(BonsoirService service) {
        service.stop(service.registering);
    }
    public BonsoirService(int port, String serviceType, Map logMessages, boolean logEnabled, Runnable onStop, NsdManager nsdManager, BinaryMessenger messenger) {
        Intrinsics.checkNotNullParameter(logMessages, "logMessages");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.port = port;
        this.serviceType = serviceType;
        this.logMessages = logMessages;
        this.logEnabled = logEnabled;
        this.onStop = onStop;
        this.nsdManager = nsdManager;
        // The channel name ends in the service type and port, for example ".discovery.4000" for
        // type discovery and port 4000.
        ChannelBinding channel = new ChannelBinding(messenger, "fr.skyost.bonsoir." + serviceType + "." + port);
        channel.setHandler(new ActionHandler(21, this));
    }

    /**
     * This is the default-argument form. Mask bit 1 drops the message, so reportError falls back
     * to the type's Error template. Mask bit 4 drops the error value.
     */
    public static void reportErrorDefault(BonsoirService service, String message, List parameters, Integer error, int mask) {
        service.reportError(((mask & 4) != 0 ? null : error), (((mask & 1) != 0 ? null : message)), parameters);
    }

    /**
     * Mask bit 2 discards the descriptor and mask bit 8 replaces the parameters with an empty
     * list. The template for the key must exist in logMessages, or checkNotNull throws.
     */
    public static void logMessage(BonsoirService service, String key, ServiceDescriptor descriptor, List parameters, int mask) {
        if ((mask & 2) != 0) {
            descriptor = null;
        }
        if ((mask & 8) != 0) {
            parameters = CollectionsKt.emptyList();
        }
        service.getClass();
        Object jValue = service.logMessages.get(key);
        Intrinsics.checkNotNull(jValue);
        String message = (String) jValue;
        ArrayList allParameters = new ArrayList(parameters);
        // The descriptor goes first unless it is already among the parameters. It then fills the
        // first %s and is not listed twice.
        if (descriptor != null && !parameters.contains(descriptor)) {
            allParameters.add(0, descriptor);
        }
        service.log(message, allParameters);
        // The callback is posted to the main looper, so it runs after this method returns, even
        // when this method is called on the main thread.
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(service, key, descriptor, 13));
    }

    public void stop(boolean runOnStop) {
        // Clearing registering before teardown makes repeat calls skip teardown, so teardown runs
        // at most once per registration.
        if (this.registering) {
            this.registering = false;
            teardown();
        }
        if (!runOnStop) {
            return;
        }
        this.onStop.run();
    }

    public final void log(String message, List list) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(list, "parameters");
        if (!this.logEnabled) {
            return;
        }
        // Each parameter replaces the earliest remaining %s, in list order; for example, "found %s
        // on %s" with [a, b] gives "found a on b". Extra parameters are ignored and unmatched %s
        // markers stay in the text.
        for (Object parameter : list) {
            message = StringsKt.replaceFirst(message, "%s", parameter.toString(), false);
        }
        Log.d("bonsoir", "[" + this.serviceType + "] [" + this.port + "] " + message);
    }
    public final void reportError(Object error, String message, List parameters) {
        // With no message given, the template stored under the service type plus "Error" is used,
        // and that template must exist.
        if (message == null) {
            String key = this.serviceType.concat("Error");
            Object value = this.logMessages.get(key);
            Intrinsics.checkNotNull(value);
            message = (String) value;
        }
        for (Object parameter : parameters) {
            message = StringsKt.replaceFirst(message, "%s", parameter.toString(), false);
        }
        // The message is already filled in, so it is logged with no parameters. When logging is
        // disabled the log line is skipped, but the callback is still posted.
        log(message, CollectionsKt.emptyList());
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(this, message, error, 12));
    }

    public abstract void teardown();
}
