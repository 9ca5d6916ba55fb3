// Stand-in for kotlinx.coroutines.CoroutineStart, renamed k6.w_2 by the shrinker.
package k6;

public enum w_2 {
    DEFAULT,
    UNDISPATCHED
}
