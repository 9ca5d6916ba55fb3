// Stand-in for CameraX's groupable feature (reports its FeatureType), renamed capture.FeatureRequest by the shrinker.
package capture;

import feature.FeatureType;

public class FeatureRequest {
    public final FeatureType featureType;

    public FeatureRequest(FeatureType featureType) {
        this.featureType = featureType;
    }

    public FeatureType type() {
        return featureType;
    }
}
