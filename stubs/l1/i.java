// Stand-in for Compose's FontFamily (ui-text font), renamed l1.i by the shrinker.
package l1;

public abstract class i {
}
