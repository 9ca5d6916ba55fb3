// Stand-in for the size callback a Jetpack Compose size-observing node hands each known size to (ui).
package sizing;

public interface SizeHandler {
    Object onSize(long packedSize);
}
