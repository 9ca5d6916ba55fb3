// Stand-in for Flutter's EventChannel.EventSink under the name the Bonsoir plugin uses; the full type is u5.g.
package messaging;

public interface PigeonTask extends app.messaging.PigeonTask {
}
