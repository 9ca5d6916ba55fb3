// Stand-in for CameraX's feature-combination FeatureType, renamed feature.FeatureType by the shrinker.
package feature;

public enum FeatureType {
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    IMAGE_FORMAT
}
