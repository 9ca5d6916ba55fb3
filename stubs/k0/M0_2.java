// Stand-in for Compose Material3's SheetValue, renamed k0.M0_2 by the shrinker.
package k0;

public enum M0_2 {
    Hidden, Expanded, PartiallyExpanded
}
