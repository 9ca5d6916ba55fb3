// Stand-in for Jetpack Compose's OnPositionedDispatcher (ui node): runs the registered on-positioned callbacks.
package positioning;

import java.util.ArrayList;

public final class PositionDispatcher {
    public Object pending;
    public final ArrayList<kotlin.jvm.functions.Function0> callbacks = new ArrayList<>();

    public void dispatch() {
        for (kotlin.jvm.functions.Function0 callback : new ArrayList<>(callbacks)) {
            callback.invoke();
        }
    }
}
