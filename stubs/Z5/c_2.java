// Stand-in for kotlin.jvm.functions.Function1, renamed Z5.c_2 by the shrinker (is an app.functions.Callback).
package Z5;

public interface c_2 extends app.functions.Callback {
}
