// Stand-in for Flutter's MethodChannel (setMethodCallHandler = b), renamed u5.q_2 by the shrinker.
package u5;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public class q_2 {
    public final A5.B_2 messenger;
    public final String name;

    public q_2(A5.B_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(CallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new IncomingCallHandler(handler));
    }

    public static final class IncomingCallHandler implements app.channel.MessageReceiver {
        public final CallHandler handler;

        public IncomingCallHandler(CallHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onPigeonCall(Object message, app.pigeon.PigeonReply reply) {
            // Casts the message straight to a call, where Flutter's MethodChannel decodes a
            // ByteBuffer with its codec.
            ChannelCall call = (ChannelCall) message;
            app.channel.PlatformCall platformCall = call instanceof app.channel.PlatformCall
                    ? (app.channel.PlatformCall) call : new app.channel.PlatformCall(call.method, call.arguments);
            IncomingResult result = new IncomingResult(reply);
            try {
                handler.onMethodCall(platformCall, result);
            } catch (Exception e) {
                Log.e("MethodChannel", "Failed to handle method call", e);
                // This stub sends the stack trace as details; Flutter's MethodChannel sends null
                // details and the stack trace in a separate envelope slot.
                result.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        }
    }

    // Success replies [result], errors [code, message, details], notImplemented null (pigeon's envelope shapes).
    public static final class IncomingResult implements app.plugin.ReplyResult {
        public final app.pigeon.PigeonReply reply;
        public final AtomicBoolean done = new AtomicBoolean();

        public IncomingResult(app.pigeon.PigeonReply reply) {
            this.reply = reply;
        }

        private void submit(Object envelope) {
            if (done.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            if (reply != null) {
                reply.reply(envelope);
            }
        }

        @Override
        public void success(Object result) {
            submit(Collections.singletonList(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            submit(Arrays.asList(errorCode, errorMessage, errorDetails));
        }

        @Override
        public void notImplemented() {
            submit(null);
        }
    }
}
