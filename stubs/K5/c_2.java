// Stand-in for a kotlin-package type the shrinker renamed K5.c_2; only held as ScrollContinuation.result, no member is used.
package K5;

public interface c_2 {
}
