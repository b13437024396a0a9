package obmevo.engine.utils;

/**
 * Math helpers in screen coordinates, where y grows downwards.
 */
public class AFTMathUtils {

    /**
     * The direction of (x, y) in degrees: 0 is right, 90 is down.
     */
    public static double angle(double y, double x) {
        return Math.toDegrees(Math.atan2(y, x));
    }
}
