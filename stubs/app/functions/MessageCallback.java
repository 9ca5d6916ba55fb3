// Stand-in for kotlin.jvm.functions.Function1, renamed app.functions.MessageCallback by the shrinker (is a functions.Callback).
package app.functions;

public interface MessageCallback extends functions.Callback {
}
