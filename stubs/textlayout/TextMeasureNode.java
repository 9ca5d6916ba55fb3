// Stand-in for Compose's TextStyle as BasicText takes it (ui-text); i1.K_2 is the full TextStyle and extends this.
package textlayout;

public abstract class TextMeasureNode {
}
