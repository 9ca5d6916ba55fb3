// Stand-in for Flutter's EventChannel.EventSink, renamed u5.g by the shrinker (b = success): the full sink type.
package u5;

public interface g extends PigeonTask, messaging.PigeonTask, O5.a_2, events.ResultSink {
    default void b(Object event) {
        success(event);
    }
}
