// Stand-in for Compose's Saver (runtime-saveable); no saved-state registry exists here, so it only marks the type.
package y0;

public final class Saver {
}
