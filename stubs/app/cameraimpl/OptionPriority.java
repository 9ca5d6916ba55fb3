// Stand-in for CameraX's Config.OptionPriority, renamed app.cameraimpl.OptionPriority by the shrinker.
package app.cameraimpl;

public enum OptionPriority {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED
}
