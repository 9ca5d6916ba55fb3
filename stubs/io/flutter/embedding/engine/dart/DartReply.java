// Stand-in for the Dart side's view of one reply (the launcher and tests play Dart): records what the app answered.
package io.flutter.embedding.engine.dart;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Replies follow pigeon's envelope: [result] success, [code, message, details] error, null not implemented.
public final class DartReply implements messaging.ResultSink, app.channel.MessageReply {
    public volatile boolean replied;
    public volatile Object raw;
    public volatile Object result;
    public volatile String errorCode;
    public volatile String errorMessage;
    public volatile Object errorDetails;
    public volatile boolean notImplemented;
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public synchronized void reply(Object reply) {
        // A second reply is ignored here, unlike Flutter's platform-message reply, which throws
        // IllegalStateException once a reply was submitted.
        if (replied) {
            return;
        }
        raw = reply;
        if (reply == null) {
            notImplemented = true;
        } else if (reply instanceof List && ((List) reply).size() == 1) {
            result = ((List) reply).get(0);
        } else if (reply instanceof List && ((List) reply).size() > 1) {
            List list = (List) reply;
            errorCode = (String) list.get(0);
            errorMessage = (String) list.get(1);
            errorDetails = list.size() > 2 ? list.get(2) : null;
        } else {
            result = reply;
        }
        replied = true;
        latch.countDown();
    }

    @Override
    public void onNewInstanceMessage(Object response) {
        reply(response);
    }

    public boolean await(long ms) throws InterruptedException {
        return latch.await(ms, TimeUnit.MILLISECONDS);
    }

    @Override
    public String toString() {
        if (!replied) {
            return "(no reply yet)";
        }
        if (notImplemented) {
            return "notImplemented";
        }
        if (errorCode != null) {
            return "error(" + errorCode + ", " + errorMessage + ", " + errorDetails + ")";
        }
        return "success(" + result + ")";
    }
}
