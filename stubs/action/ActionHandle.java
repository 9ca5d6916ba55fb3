// Stand-in for kotlin.jvm.functions.Function0 (root of the zero-argument function names), renamed action.ActionHandle by the shrinker.
package action;

public interface ActionHandle extends kotlin.jvm.functions.Function0 {
}
