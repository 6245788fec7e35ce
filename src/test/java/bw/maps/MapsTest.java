/*
 * Spot-checks the four built-in maps: listed cells must have the expected type, and objective
 * cells are counted across the whole grid.
 */
package bw.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bw.BWMap;
import bw.BWMap.CellType;

import org.junit.jupiter.api.Test;

class MapsTest {

	/** Asserts the type of each cell given as row, column pairs. */
	private static void assertCells(BWMap map, CellType type, int... cells) {
		// Cells come as row, column pairs, so the list must have even length; an odd trailing
		// value would index past the end of the array.
		for (int k = 0; k < cells.length; k += 2)
			assertEquals(type, map.getCell(cells[k], cells[k + 1]), "cell " + cells[k] + "," + cells[k + 1]);
	}

	/**
	 * Counts the cells of one type by scanning every row and column.
	 */
	private static int count(BWMap map, CellType type) {
		int n = 0;
		for (int i = 0; i < map.height; ++i)
			for (int j = 0; j < map.width; ++j)
				if (map.getCell(i, j) == type)
					++n;
		return n;
	}

	@Test
	void eachMapHasItsRiverBridgesAndObjective() {
		BWMap tiny = new TinyBWMap();
		assertEquals(10, tiny.height);
		// For example the pairs (0,3), (9,4), (5,0) and (3,6) must all be water.
		assertCells(tiny, CellType.WATER, 0, 3, 9, 4, 5, 0, 3, 6);
		assertCells(tiny, CellType.BRIDGE, 2, 3, 7, 2, 8, 5, 5, 2, 3, 8, 5, 9);
		assertCells(tiny, CellType.GROUND, 0, 0, 9, 9);
		// The tiny and small maps have no objective cell at all.
		assertEquals(0, count(tiny, CellType.OBJECTIVE));

		BWMap small = new SmallBWMap();
		assertEquals(20, small.width);
		assertCells(small, CellType.WATER, 0, 6, 19, 9, 10, 0, 8, 19);
		assertCells(small, CellType.BRIDGE, 4, 7, 15, 10, 10, 4, 7, 16);
		assertCells(small, CellType.GROUND, 0, 0, 19, 19);
		assertEquals(0, count(small, CellType.OBJECTIVE));

		BWMap bridges = new SeveralBridgesBWMap();
		assertCells(bridges, CellType.WATER, 0, 30, 99, 49, 52, 10, 40, 60);
		assertCells(bridges, CellType.BRIDGE, 20, 40, 71, 29, 52, 20, 40, 81);
		assertCells(bridges, CellType.GROUND, 0, 0, 99, 99);
		assertCells(bridges, CellType.OBJECTIVE, 92, 92, 94, 94);
		// The several-bridges map must have exactly nine objective cells, of which (92,92) and
		// (94,94) are checked directly.
		assertEquals(9, count(bridges, CellType.OBJECTIVE));

		BWMap islands = new IslandsBWMap();
		assertCells(islands, CellType.WATER, 99, 0, 60, 20);
		// The top bank, the island centred at (0.28, 0.63) and the one at (0.78, 0.12).
		assertCells(islands, CellType.GROUND, 0, 50, 37, 28, 87, 77);
		assertCells(islands, CellType.BRIDGE, 4, 8, 60, 60, 85, 90);
		// The objective is the corner where i + j > 195.
		assertCells(islands, CellType.OBJECTIVE, 99, 99, 98, 98);
		// Within rows and columns 0 to 99, i + j > 195 holds for exactly six cells: (97,99),
		// (98,98), (99,97), (98,99), (99,98) and (99,99).
		assertEquals(6, count(islands, CellType.OBJECTIVE));
	}
}
