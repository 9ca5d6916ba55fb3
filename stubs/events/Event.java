// Stand-in for an event element received from a kotlinx-coroutines channel (ChannelResult's value), as events.Event.
package events;

public class Event {
}
