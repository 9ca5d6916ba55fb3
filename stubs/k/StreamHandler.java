// Stand-in for Flutter's EventChannel.StreamHandler (the type k.H0_2.r takes).
package k;

public interface StreamHandler {
    void onListen(Object arguments, u5.g events);

    void onCancel(Object arguments);
}
