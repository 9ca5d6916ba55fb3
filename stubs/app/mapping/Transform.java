// Stand-in for a one-argument Kotlin function (kotlin.jvm.functions.Function1), renamed app.mapping.Transform by the shrinker.
package app.mapping;

import kotlin.jvm.functions.Function1;

public interface Transform extends Function1<Object, Object> {
}
