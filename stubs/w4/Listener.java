// Stand-in for a library listener interface NativeBridgeHandler declares; no member of it is called.
package w4;

public interface Listener {
}
