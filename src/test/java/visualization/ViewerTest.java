/*
 * Checks the heat-map highlighting of the generic Viewer, the range check of the HeatMapFunctions
 * colour functions, and Tile's greyscale mode and reset.
 */
package visualization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ViewerTest {

	@Test
	void highlightNormalisesColoursAboveThresholdAndResetsTheRest() {
		Viewer viewer = new Viewer(1, 3);
		viewer.grid[0][0].setBackground(Color.RED);
		// Values are keyed by row, then column; with threshold 2.0 the 0.0 cell loses the red set
		// above and comes out white, while 5.0 maps to level 0.5 and 10.0 to full black.
		viewer.highlightPositions(Map.of(0, Map.of(0, 0.0, 1, 5.0, 2, 10.0)), 2.0, true,
				HeatMapFunctions.WHITE_TO_BLACK);
		assertEquals(Color.WHITE, viewer.grid[0][0].getBackground());
		assertEquals(HeatMapFunctions.greyscale(0.5), viewer.grid[0][1].getBackground());
		assertEquals(Color.BLACK, viewer.grid[0][2].getBackground());
	}

	@Test
	void highlightOfEqualValuesAboveThresholdGivesFullHeat() {
		Viewer viewer = new Viewer(1, 2);
		// Two equal values above the threshold still give level 1 for each cell.
		viewer.highlightPositions(Map.of(0, Map.of(0, 3.0, 1, 3.0)), 0, true,
				HeatMapFunctions.BLUE_TO_RED);
		assertEquals(HeatMapFunctions.BLUE_TO_RED.color(1), viewer.grid[0][1].getBackground());
	}

	@Test
	void colourFunctionsRefuseLevelsOutsideZeroToOne() {
		assertThrows(IllegalArgumentException.class, () -> HeatMapFunctions.RAINBOW.color(1.01));
		assertThrows(IllegalArgumentException.class, () -> HeatMapFunctions.YELLOW_TO_RED.color(-0.01));
	}

	@Test
	void tileGreyscaleModeAndReset() {
		Tile tile = new Tile();
		tile.setInitialBackground(new Color(255, 0, 0));
		tile.setGreyscale(true);
		// Greyscale of (255,0,0) is (85,85,85), the mean of the three channels.
		assertEquals(new Color(85, 85, 85), tile.getBackground());
		// A level of 300 shows white.
		tile.changeColor(300);
		assertEquals(Color.WHITE, tile.getBackground());
		// While greyscale mode is on, reset returns to the greyscale of the initial colour;
		// turning the mode off brings back the red.
		tile.resetColor();
		assertEquals(new Color(85, 85, 85), tile.getBackground());
		tile.setGreyscale(false);
		assertEquals(new Color(255, 0, 0), tile.getBackground());
	}
}
