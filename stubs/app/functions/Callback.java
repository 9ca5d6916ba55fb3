// Stand-in for kotlin.jvm.functions.Function1 (the one one-argument function type), renamed app.functions.Callback by the shrinker.
package app.functions;

public interface Callback extends kotlin.jvm.functions.Function1 {
}
