// Stand-in for Compose Material3's ColorSchemeKeyTokens (material3 tokens).
package m0;

public enum ColorSchemeKeyTokens {
    Primary, OnPrimary, OnSurface
}
