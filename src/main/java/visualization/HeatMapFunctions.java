package visualization;

import java.awt.Color;
import java.util.function.Function;

public class HeatMapFunctions {
	
	/**
	 * The functional interface representing an HeatColorFunction, i.e. 
	 * a function returning a color associated with a positive, normalized,
	 * number referred to as the "heat level".
	 */
	@FunctionalInterface
	public static interface HeatColorFunction {
		/**
		 * Computes the color associated with heat level heat.
		 * @throws IllegalArgumentException if heat is negative or larger than 1.
		 */
		Color color(double heat) throws IllegalArgumentException;
	}
	
	/**
	 * Transforms a function of type Function<Double, Color> to a HeatColorFunction,
	 * performing range checks on the input.
	 * @param f: function to be transformed into an HeatColorFunction
	 * @return An HeatColorFunction whose implementation is given by applying f.
	 */
	public static HeatColorFunction asHeatColorFunction(Function<Double, Color> f) {
		return new HeatColorFunction() {
			@Override
			public Color color(double heat) throws IllegalArgumentException {
				checkLevelRange(heat);
				return f.apply(heat);
			}
		};
	}
	
	// non-negative mod
	private static double mod(double x, double module) {
		// IEEEremainder rounds to the nearest multiple, so the result lies in [-module/2,
		// module/2], not [0, module).
		double result = Math.IEEEremainder(x, module);
		// Taking mod on a negative number gives a negative result,
		// so we offset it by the module if so:
		return result < 0 ? result + module : result;
	}
	
	/**
	 * Triangle wave between -amplitude and amplitude with the given period, e.g. period 1 and
	 * amplitude 1 gives values in [-1, 1].
	 */
	private static double periodic_triangle(double t,
			double period, double amplitude, double vertical_shift) {
		return Math.abs(   // Spawn the triangle wave at 0 in the "mid-down" position,
		                   // then let the absolute value do its thing 
		        mod(t - period/4 + vertical_shift, period) // Shift the triangle wave, 
				             // then wrap it around (to get a "hat" disappearing on one side to come back on the other side)
				      * 4
		        	  * amplitude
		              / period
		        - 2 * amplitude )    // Triangle from -amplitude to amplitude, hitting 0 twice per period; flip -amplitude parts to amplitude ones. 
		        - amplitude; // Offset range by -amplitude.
	}
	
	private static double periodic_sigmoid(double t, double period,
			double amplitude, double vertical_shift, double turn_factor) {
		// tanh of a triangle with a large amplitude flattens the peaks into plateaus; turn_factor
		// 0.5 gives amplitude 4π before tanh.
		return amplitude * Math.tanh(periodic_triangle(t, period, 
				2 * Math.PI / (1 - turn_factor), 
				vertical_shift));
	}
	
	public static void checkLevelRange(double level) {
		// Applies to every function built by asHeatColorFunction, so callers must normalize first.
		if (level < 0 || level > 1)
			throw new IllegalArgumentException("Heat level should be between 0 and 1, got " + level);
	}

	public static Color rainbow(double level) {
			final double amplitude = 110;
			// Maps level 1 to 0 and level 0 to 2/3, so only part of one period of the waves is
			// used.
			final double data = (1 - level) * 4 / 6.0;
			// 127.5 plus or minus at most 110 stays inside 0..255. The three channels differ only
			// in their phase shift.
			int red = (int) (127.5 + periodic_sigmoid(data, 1, amplitude, -0.75, 0.5));
			int green = (int) (127.5 + periodic_sigmoid(data, 1, amplitude, -1/12.0, 0.5));
			int blue = (int) (127.5 + periodic_sigmoid(data, 1, amplitude, -5/12.0, 0.5));
			return new Color(red, green, blue);
	}
	
	public static Color blueRed_RGB(double level) {
		// Level 0 gives pure blue, 1 pure red; values are truncated, not rounded.
		return new Color((int) (255*level), 0, (int) (255*(1 - level)));
	}
	
	public static Color colorScale(float hue, double level) {
		// The level sets saturation, so 0 is always white whatever the hue.
		return new Color(Color.HSBtoRGB(hue, (float) level, 1));
	}
	
	public static Color twoColorScale(double hue_min, double hue_max, double level) {
		// Hue and saturation both follow the level, so low levels are nearly white.
		int color = Color.HSBtoRGB((float) (hue_min + level*(hue_max - hue_min)), (float) level, 1);
		return new Color(color);
	}
	
	public static Color greyscale(double level) {
		// White to black scale code.
		int light = (int) (255*(1-level));
		return new Color(light, light, light);
	}
	
	public static Color opacity(double opacity) {
		// Opacity 1 gives a fully transparent black; it is not the opacity of the result.
		return new Color(0, 0, 0, (float) (1-opacity));
	}
	
	public static final HeatColorFunction RAINBOW = asHeatColorFunction(HeatMapFunctions::rainbow);
	public static final HeatColorFunction BLUE_TO_RED = asHeatColorFunction(HeatMapFunctions::blueRed_RGB);
	public static final HeatColorFunction RED = asHeatColorFunction(level -> colorScale(0, level));
	/**
	 * Hues are fractions of the colour circle: 1/6 is yellow, 0 is red.
	 */
	public static final HeatColorFunction YELLOW_TO_RED = asHeatColorFunction(level -> twoColorScale(
			1/6f,
			0,
			level)); // Yellow to Red scale code. 
	public static final HeatColorFunction WHITE_TO_BLACK = asHeatColorFunction(HeatMapFunctions::greyscale);
	public static final HeatColorFunction OPAQUE_TO_TRANSPARENT = asHeatColorFunction(HeatMapFunctions::opacity);
}
