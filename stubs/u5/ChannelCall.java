// Stand-in for Flutter's MethodCall (method, arguments, argument(key)), renamed u5.ChannelCall by the shrinker.
package u5;

import java.util.Map;

import org.json.JSONObject;

public class ChannelCall {
    public final String method;
    public final Object arguments;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return ((Map) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            Object value = ((JSONObject) arguments).opt(key);
            // In this stub JSONObject.NULL becomes null; Flutter's MethodCall returns opt's value
            // unchanged.
            return value == JSONObject.NULL ? null : value;
        }
        throw new ClassCastException();
    }
}
