// Stand-in for Flutter's DartExecutor (the engine's BinaryMessenger), with a player API for the Dart side.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import app.channel.MessageReceiver;
import app.channel.PlatformCall;
import app.pigeon.ForwardingReply;
import app.pigeon.PigeonReply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements messaging.BinaryMessenger, app.messaging.Messenger {
    public static final Object END_OF_STREAM = new Object() {
        @Override
        public String toString() {
            return "END_OF_STREAM";
        }
    };

    public final Map<String, MessageReceiver> platformHandlers = new ConcurrentHashMap<>();
    public final Map<String, MessageReceiver> dartHandlers = new ConcurrentHashMap<>();
    public final List<DartMessage> sentToDart = Collections.synchronizedList(new ArrayList<>());

    // App -> Dart.
    @Override
    public void send(String channel, Object message, PigeonReply callback) {
        // Every outgoing message is also kept in sentToDart, which Flutter's DartExecutor does not
        // record.
        sentToDart.add(new DartMessage(channel, message));
        ForwardingReply reply = new ForwardingReply(callback, null);
        MessageReceiver handler = dartHandlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        handler.onPigeonCall(message, reply);
    }

    @Override
    public void setMessageHandler(String channel, MessageReceiver handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    // Dart -> app: the app's handler runs on the calling thread; its reply may come now or later.
    public DartReply sendMessage(String channel, Object message) {
        DartReply reply = new DartReply();
        MessageReceiver handler = platformHandlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return reply;
        }
        try {
            handler.onPigeonCall(message, reply);
        } catch (RuntimeException e) {
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            reply.reply(null);
        }
        return reply;
    }

    public DartReply invokeMethod(String channel, String method, Object arguments) {
        return sendMessage(channel, new PlatformCall(method, arguments));
    }

    public void setDartHandler(String channel, MessageReceiver handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    public List<Object> listen(String channel, Object arguments) {
        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        setDartHandler(channel, (message, reply) -> {
            if (message == null) {
                events.add(END_OF_STREAM);
            } else {
                List envelope = (List) message;
                events.add(envelope.size() == 1 ? envelope.get(0)
                        : new EventError((String) envelope.get(0), (String) envelope.get(1), envelope.get(2)));
            }
            reply.reply(null);
        });
        DartReply reply = invokeMethod(channel, "listen", arguments);
        if (reply.notImplemented) {
            events.add(new EventError("error", "No handler on channel " + channel, null));
        } else if (reply.errorCode != null) {
            events.add(new EventError(reply.errorCode, reply.errorMessage, reply.errorDetails));
        }
        return events;
    }

    public DartReply cancel(String channel) {
        setDartHandler(channel, null);
        return invokeMethod(channel, "cancel", null);
    }

    public static final class DartMessage {
        public final String channel;
        public final Object message;

        public DartMessage(String channel, Object message) {
            this.channel = channel;
            this.message = message;
        }

        @Override
        public String toString() {
            return channel + ": " + message;
        }
    }

    public static final class EventError {
        public final String code;
        public final String message;
        public final Object details;

        public EventError(String code, String message, Object details) {
            this.code = code;
            this.message = message;
            this.details = details;
        }

        @Override
        public String toString() {
            return "error(" + code + ", " + message + ", " + details + ")";
        }
    }
}
