// Stand-in for Flutter's EventChannel.EventSink under the name u5.PigeonTask (reply = success); the full type is u5.g.
package u5;

public interface PigeonTask extends app.messaging.PigeonTask {
    default void reply(Object event) {
        success(event);
    }
}
