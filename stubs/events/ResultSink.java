// Stand-in for Flutter's EventChannel.EventSink as mobile_scanner's barcode handler names it (send = success); the full type is u5.g.
package events;

public interface ResultSink extends app.messaging.PigeonTask {
    default void send(Object event) {
        success(event);
    }
}
