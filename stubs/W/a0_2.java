// Stand-in for Compose's VectorizedSpringSpec over AnimationVector1D (animation-core), renamed W.a0_2 by the shrinker.
package W;

public final class a0_2 {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public a0_2(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    // getDurationNanos: steps the spring by 1 ms until value and velocity are within the threshold.
    public long d(n_2 initialValue, n_2 targetValue, n_2 initialVelocity) {
        // Steps 1 ms at a time and gives up at 60 s; Compose estimates spring duration
        // analytically from stiffness, damping and threshold, so results can differ.
        long ms = 0;
        double[] state = {initialValue.a, initialVelocity.a};
        while (ms < 60_000) {
            if (Math.abs(state[0] - targetValue.a) < visibilityThreshold && Math.abs(state[1]) < visibilityThreshold) {
                break;
            }
            state = step(state[0], state[1], targetValue.a, 1);
            ms++;
        }
        return ms * 1_000_000L;
    }

    // getValueFromNanos
    public n_2 o(long playTimeNanos, n_2 initialValue, n_2 targetValue, n_2 initialVelocity) {
        return new n_2((float) step(initialValue.a, initialVelocity.a, targetValue.a, playTimeNanos / 1_000_000L)[0]);
    }

    // getVelocityFromNanos
    public n_2 E(long playTimeNanos, n_2 initialValue, n_2 targetValue, n_2 initialVelocity) {
        return new n_2((float) step(initialValue.a, initialVelocity.a, targetValue.a, playTimeNanos / 1_000_000L)[1]);
    }

    // The damped spring's closed form: returns {value, velocity} after timeMillis.
    public double[] step(double value, double velocity, double target, long timeMillis) {
        double x = value - target;
        double t = timeMillis / 1000.0;
        double w = Math.sqrt(stiffness);
        double z = dampingRatio;
        double r = -z * w;
        double disp;
        double vel;
        if (z > 1) {
            double s = w * Math.sqrt(z * z - 1);
            double gp = r + s;
            double gm = r - s;
            double b = (gm * x - velocity) / (gm - gp);
            double a = x - b;
            disp = a * Math.exp(gm * t) + b * Math.exp(gp * t);
            vel = a * gm * Math.exp(gm * t) + b * gp * Math.exp(gp * t);
        } else if (z == 1) {
            double a = x;
            double b = w * x + velocity;
            double e = Math.exp(-w * t);
            disp = (a + b * t) * e;
            vel = (a + b * t) * e * -w + b * e;
        } else {
            double wd = w * Math.sqrt(1 - z * z);
            double sinCoeff = (-r * x + velocity) / wd;
            double e = Math.exp(r * t);
            disp = e * (x * Math.cos(wd * t) + sinCoeff * Math.sin(wd * t));
            vel = disp * r + e * (-wd * x * Math.sin(wd * t) + wd * sinCoeff * Math.cos(wd * t));
        }
        return new double[] {disp + target, vel};
    }
}
