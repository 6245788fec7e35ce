package visualization;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.function.Function;

import javax.swing.JFrame;
import javax.swing.JPanel;

/** Grid of tiles for visualizing 2-D maps. */
public class Viewer extends JPanel {
	private static final long serialVersionUID = 1L;
	
	protected Tile[][] grid;
	public final int height;
	public final int width;

	public Viewer(int height, int width) {
		this(height, width, false);
	}
	
	public Viewer(int height, int width, boolean greyscaleBackground) {
		this.height = height;
		this.width = width;
		// Rows come first: grid[i][j] has i below height and j below width, matching GridLayout's
		// row-by-row filling.
		this.grid = new Tile[height][width];
		setLayout(new GridLayout(height, width));
		for(int i = 0; i < height; ++i) {
			for(int j = 0; j < width; ++j) {
				// Initialize the tiles so that a reset happens.
				grid[i][j] = new Tile(greyscaleBackground);
				this.add(grid[i][j]);
			}
		}
	}
	
	public JFrame showFrame(String title) {
		JFrame frame = new JFrame(title);
		// Size the frame to fit the screen while keeping the grid's proportions.
		frame.setPreferredSize(
				getPreferredSizeForDimensions(
						Toolkit.getDefaultToolkit().getScreenSize()));
		frame.add(this);
		// Closing the frame exits the whole program.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		// for later use, return the frame.
		return frame;
	}
	
	/** Returns the largest size fitting in the given dimensions that keeps the tiles square. */
	public Dimension getPreferredSizeForDimensions(Dimension dim) {
		// The smaller ratio is used so both sides fit, e.g. a 1000x800 screen and a 50x100 grid
		// give scale 10 and a 1000x500 size.
		double scale = Math.min(
				dim.getHeight() / height, dim.getWidth() / width);
		return new Dimension((int) (width*scale), (int) (height*scale));
	}
	
	/**
	 * Sets the preferred size so that the grid fits in the given dimensions.
	 */
	public void setPreferredSizeAutomaticallyForDimensions(Dimension dim) {
		setPreferredSize(getPreferredSizeForDimensions(dim));
	}
	
	/** Highlight the tiles according to maps of heat values. */
	public void highlightPositions(Map<Integer, Map<Integer, Double>> positionToDoubleMap) {
		// Normalizes values and highlights those above 0 with the yellow-to-red scale.
		highlightPositions(positionToDoubleMap, 0, true, HeatMapFunctions.YELLOW_TO_RED);
	}
	
	/**
	 * Highlights the relevant tiles on the map. 
	 * Tile colors can be reset if need be, see Tile reset code.
	 * @param positionToDoubleMap: associates the position on the "tile grid" with the heat associated with
	 * the tile.
	 */
	public void highlightPositions(Map<Integer, Map<Integer, Double>> positionToDoubleMap, double threshold, boolean normalize, HeatMapFunctions.HeatColorFunction mapFunction) {
		Function<Double, Double> normalizer = Function.identity();
		if (normalize) {
			// Every inner map must be non-empty and the outer map non-empty, or max/min and get()
			// throw.
			Double max = positionToDoubleMap.values().stream()
					.map(map -> Collections.max(map.values())).max(Comparator.naturalOrder()).get();
			Double min = positionToDoubleMap.values().stream()
					.map(map -> Collections.min(map.values())).min(Comparator.naturalOrder()).get();
			// If all values are equal, max - min is zero, so every value counts as the maximum.
			normalizer = value -> (max > min ? (value - min) / (max - min) : 1.0);
		}
		for(int i = 0; i < height; ++i) {
			for(int j = 0; j < width; ++j) {
				// Highlight the tiles on the map.
				// Reset color to initial color to avoid errors, e.g. white seen as black when in grey-scale mode
				grid[i][j].resetColor();
				// Every row 0..height-1 and column 0..width-1 must be present, or unboxing a
				// missing value throws. Values equal to threshold are left unhighlighted.
				if (positionToDoubleMap.get(i).get(j) > threshold)
					grid[i][j].setBackground(mapFunction.color(normalizer.apply(
							positionToDoubleMap.get(i).get(j))));
			}
		}
	}
}
