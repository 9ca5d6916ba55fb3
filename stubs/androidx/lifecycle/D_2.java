// Stand-in for androidx.lifecycle's Observer, renamed D_2 by the shrinker.
package androidx.lifecycle;

public interface D_2 {
}
