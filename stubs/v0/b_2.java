// Stand-in for a Jetpack Compose runtime owner notified before its counter is released, renamed v0.b_2 by the shrinker.
package v0;

public interface b_2 {
    void a();
}
