// Stand-in for Flutter's EventChannel.EventSink (base of all the sink names; the full type is u5.g).
package app.messaging;

public interface PigeonTask {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
}
