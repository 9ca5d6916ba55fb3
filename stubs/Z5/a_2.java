// Stand-in for kotlin.jvm.functions.Function0, renamed Z5.a_2 by the shrinker (is an action.ActionHandle).
package Z5;

public interface a_2 extends action.ActionHandle {
}
