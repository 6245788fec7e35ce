/*
 * Paints a 10-by-10 grid on an all-ground base, with one vertical and two horizontal water bands.
 * Each band has bridges that overhang it by one cell, and the order matters because later setCell
 * calls overwrite earlier ones.
 */
package bw.maps;

import bw.BWMap;

public class TinyBWMap extends BWMap {
	
	public TinyBWMap() {
		super(10, 10);
		
		for (int i = 0; i < height; ++i) {
			for (int j = 3; j < 5; ++j) {
				setCell(i, j, bw.BWMap.CellType.WATER);
			}
		}
		// Upper bridge:
		for (int j = 2; j < 6; ++j) {
			setCell(7, j, bw.BWMap.CellType.BRIDGE);
			setCell(8, j, bw.BWMap.CellType.BRIDGE);
		}
		// Middle bridge:
		for (int j = 2; j < 6; ++j) {
			setCell(2, j, bw.BWMap.CellType.BRIDGE);
		}
		
		for (int j = 0; j < 5; ++j) {
			for (int i = 5; i < 7; ++i) {
				setCell(i, j, bw.BWMap.CellType.WATER);
			}
		}
		// Middle-left bridge:
		for (int i = 4; i < 8; ++i) {
			setCell(i, 2, bw.BWMap.CellType.BRIDGE);
		}
		
		// The band starts at column 5, right after the vertical band at columns 3 to 4. Together
		// they make rows 3 and 4 water from column 3 to the right edge.
		for (int j = 5; j < width; ++j) {
			for (int i = 3; i < 5; ++i) {
				setCell(i, j, bw.BWMap.CellType.WATER);
			}
		}
		// Middle-right bridge:
		for (int i = 2; i < 6; ++i) {
			setCell(i, 8, bw.BWMap.CellType.BRIDGE);
			setCell(i, 9, bw.BWMap.CellType.BRIDGE);
		}
	}
}
