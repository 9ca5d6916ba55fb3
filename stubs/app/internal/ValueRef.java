// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (final in kotlin-stdlib, so not extended), renamed app.internal.ValueRef by the shrinker.
package app.internal;

public final class ValueRef {
    public Object element;
}
