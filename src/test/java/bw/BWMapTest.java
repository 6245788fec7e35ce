/*
 * Checks that BWMap rejects non-positive dimensions and that a refused
 * setCellsFromPolarRealFunction call changes no cell.
 */
package bw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import bw.BWMap.CellType;

import org.junit.jupiter.api.Test;

class BWMapTest {

	@Test
	void refusesBadDimensionsAndRotationsLeavingTheMapUnchanged() {
		assertThrows(IllegalArgumentException.class, () -> new BWMap(0, 5));
		assertThrows(IllegalArgumentException.class, () -> new BWMap(5, -1));
		BWMap map = new BWMap(5, 5);
		assertThrows(IllegalArgumentException.class,
				() -> map.setCellsFromPolarRealFunction(angle -> 1.0, 0.5, 0.5, 0.5, CellType.WATER));
		// Every cell still being ground shows that the refused call wrote nothing before it threw.
		for (int i = 0; i < map.height; ++i)
			for (int j = 0; j < map.width; ++j)
				assertEquals(CellType.GROUND, map.getCell(i, j));
	}
}
