// Stand-in for Flutter's EventChannel (setStreamHandler = r), renamed k.H0_2 by the shrinker.
package k;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class H0_2 {
    public final A5.B_2 messenger;
    public final String name;

    public H0_2(A5.B_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void r(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new IncomingStreamRequestHandler(this, handler));
    }

    // Dart sends method calls "listen" and "cancel"; events go back on the same channel name.
    public static final class IncomingStreamRequestHandler implements app.channel.MessageReceiver {
        public final H0_2 channel;
        public final StreamHandler handler;
        public final AtomicReference<EventSink> activeSink = new AtomicReference<>();

        public IncomingStreamRequestHandler(H0_2 channel, StreamHandler handler) {
            this.channel = channel;
            this.handler = handler;
        }

        @Override
        public void onPigeonCall(Object message, app.pigeon.PigeonReply reply) {
            // The call arrives as an object that is already built and is cast here, whereas
            // Flutter's EventChannel decodes the message bytes with its MethodCodec.
            u5.ChannelCall call = (u5.ChannelCall) message;
            if ("listen".equals(call.method)) {
                onListen(call.arguments, reply);
            } else if ("cancel".equals(call.method)) {
                onCancel(call.arguments, reply);
            } else {
                reply.reply(null);
            }
        }

        private void onListen(Object arguments, app.pigeon.PigeonReply reply) {
            EventSink sink = new EventSink(this);
            EventSink oldSink = activeSink.getAndSet(sink);
            if (oldSink != null) {
                try {
                    handler.onCancel(null);
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + channel.name, "Failed to close existing event stream", e);
                }
            }
            try {
                handler.onListen(arguments, sink);
                // Replies and events go out as plain lists or null, whereas Flutter's EventChannel
                // sends ByteBuffer envelopes that its codec encodes.
                reply.reply(Collections.singletonList(null));
            } catch (RuntimeException e) {
                activeSink.set(null);
                Log.e("EventChannel#" + channel.name, "Failed to open event stream", e);
                reply.reply(Arrays.asList("error", e.getMessage(), null));
            }
        }

        private void onCancel(Object arguments, app.pigeon.PigeonReply reply) {
            EventSink oldSink = activeSink.getAndSet(null);
            if (oldSink == null) {
                reply.reply(Arrays.asList("error", "No active stream to cancel", null));
                return;
            }
            try {
                handler.onCancel(arguments);
                reply.reply(Collections.singletonList(null));
            } catch (RuntimeException e) {
                Log.e("EventChannel#" + channel.name, "Failed to close event stream", e);
                reply.reply(Arrays.asList("error", e.getMessage(), null));
            }
        }
    }

    // Events travel as [event], errors as [code, message, details], end of stream as null.
    public static final class EventSink implements u5.g {
        public final IncomingStreamRequestHandler owner;
        public final AtomicBoolean hasEnded = new AtomicBoolean();

        public EventSink(IncomingStreamRequestHandler owner) {
            this.owner = owner;
        }

        private boolean active() {
            return !hasEnded.get() && owner.activeSink.get() == this;
        }

        @Override
        public void success(Object event) {
            if (active()) {
                owner.channel.messenger.send(owner.channel.name, Collections.singletonList(event), null);
            }
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (active()) {
                owner.channel.messenger.send(owner.channel.name, Arrays.asList(errorCode, errorMessage, errorDetails), null);
            }
        }

        @Override
        public void endOfStream() {
            if (hasEnded.getAndSet(true) || owner.activeSink.get() != this) {
                return;
            }
            owner.channel.messenger.send(owner.channel.name, null, null);
        }
    }
}
