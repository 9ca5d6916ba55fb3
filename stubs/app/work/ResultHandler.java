// Stand-in for a library's one-argument callback (kotlin Function1), renamed app.work.ResultHandler by the shrinker.
package app.work;

public interface ResultHandler extends kotlin.jvm.functions.Function1 {
}
