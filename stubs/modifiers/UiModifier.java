// Stand-in for Jetpack Compose's Modifier (ui) under another shrunk name; every B0.o modifier is one.
package modifiers;

public interface UiModifier {
}
