package visualization;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A square label whose colour can always be restored to its initial background, optionally shown
 * in grey.
 */
public class Tile extends JLabel {
	private static final long serialVersionUID = 1L;
	public boolean greyscaleBackground;
	// to reset colors more easily; initial background is given when we create
	// the tile/when we want to give the tile a new background.
	private Color initialBackground;
	private boolean backgroundHasChanged;
	
	public void setBackground(Color bg)
	{
	      super.setBackground(bg);
	      // Throws on null. The flag tracks whether resetColor() has anything to undo.
	      this.backgroundHasChanged = !bg.equals(this.initialBackground);
	}
	
	public Tile() {
		this(false);
	}
	
	public Tile(boolean greyscaleBackground) {
		super(" ");
		this.greyscaleBackground = greyscaleBackground;
		setPreferredSize(new Dimension(10, 10));
		setHorizontalAlignment(SwingConstants.CENTER) ;
		setForeground(Color.BLACK);
		setOpaque(true);
		// white color upon initialization.
		setInitialBackground(Color.WHITE);
	}
	
	/** Setter for the initial background of the tile. */
	public final void setInitialBackground(Color bg) {
		this.initialBackground = bg;
		// Forced true so resetColor() actually applies the new background.
		this.backgroundHasChanged = true;
		resetColor();
	}
	
	/** Saturates a value when it overflows. */
	static int saturate(int min, int value, int max) {
		if (value < min)
			return min;
		if (value > max)
			return max;
		return value;
	}
	
	/** Lighten/darken the color. */
	public void changeColor(int change) {
		Color bg = getBackground();
		// Each channel is clamped to 0..255 because Color rejects values outside that range.
		setBackground(new Color(
				saturate(0, bg.getRed() + change, 255),
				saturate(0, bg.getGreen() + change, 255),
				saturate(0, bg.getBlue() + change, 255)));
	}
	
	
	/** Sets whether the tile background is shown in greyscale. */
	public void setGreyscale(boolean greyscale) {
		// Colors are only reset when the mode actually changes.
		if (greyscale != this.greyscaleBackground) {
			this.greyscaleBackground = greyscale;
			// The tile may still show the old mode's colour, so a reset is forced.
			backgroundHasChanged = true;
			resetColor();
		}	
	}
	
	
	/** Blends the overlay color with the initial background, weighted by the overlay's alpha. */
	public void blendWithColor(Color overlay) {
		double alpha = overlay.getAlpha() / 255.0;
		double beta = 1 - alpha;
		// Always blends with the initial background, not the current one, so repeated calls do not
		// accumulate. Alpha 255 gives the overlay colour, alpha 0 the initial background.
		setBackground(new Color(
				(int) (this.initialBackground.getRed() * beta + overlay.getRed() * alpha),
				(int) (this.initialBackground.getGreen() * beta + overlay.getGreen() * alpha),
				(int) (this.initialBackground.getBlue() * beta + overlay.getBlue() * alpha)));
	}
	
	/**
	 * Given a greylevel, darkens the background tiles accordingly .
	 * @param greyLevel: between 0 (white) and 1 (black)
	 */
	public void setGreyLevel(double greyLevel) {
		if (greyLevel < 0 || greyLevel > 1)
			throw new IllegalArgumentException("Grey level should be between 0 and 1, got " + greyLevel);
		// White (grayLevel = 0) to black (greyLevel = 1) scale.
		int light = (int) (255*(1-greyLevel));
		// Goes through setBackground, so a later resetColor() restores the initial colour.
		setBackground(new Color(light, light, light));
	}
	
	
	/** Converts a color into greyscale value by averaging its RGB components. */
	static Color colorAsGreyscale(Color color) {
		// Integer division truncates, e.g. (255, 0, 0) gives grey 85.
		int greyscaleColor = (color.getRed() + color.getGreen() + color.getBlue()) / 3;
		return new Color(greyscaleColor, greyscaleColor, greyscaleColor);
	}
	
	
	/** Conditional resetting of the color (only if the background has changed). */
	public final void resetColor() {
		if (this.backgroundHasChanged)  {
			if (this.greyscaleBackground)
				super.setBackground(colorAsGreyscale(this.initialBackground));
			else
				// Direct call to setBackground is unsafe, beware
				super.setBackground(this.initialBackground);
			this.backgroundHasChanged = false;
		}
	}
}
