// Stand-in for kotlinx.coroutines.CoroutineScope, renamed coroutine.Scope by the shrinker (is a k6.u_2).
package coroutine;

public interface Scope extends k6.u_2 {
}
