// Stand-in for Flutter's EventChannel.EventSink, renamed O5.a_2 by the shrinker; the full type is u5.g.
package O5;

public interface a_2 extends app.messaging.PigeonTask {
}
