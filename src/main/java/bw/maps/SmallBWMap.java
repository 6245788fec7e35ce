/*
 * Paints a 20-by-20 grid on an all-ground base. One vertical and two horizontal water bands are
 * each crossed by bridges that overhang the water by one cell. The bridges are set after the water
 * so they overwrite it.
 */
package bw.maps;

import bw.BWMap;

public class SmallBWMap extends BWMap {
	
	public SmallBWMap() {
		super(20, 20);
		
		for (int i = 0; i < height; ++i) {
			for (int j = 6; j < 10; ++j) {
				setCell(i, j, bw.BWMap.CellType.WATER);
			}
		}
		// Upper bridge:
		for (int j = 5; j < 11; ++j) {
			setCell(14, j, bw.BWMap.CellType.BRIDGE);
			setCell(15, j, bw.BWMap.CellType.BRIDGE);
		}
		// Middle bridge:
		for (int j = 5; j < 11; ++j) {
			setCell(4, j, bw.BWMap.CellType.BRIDGE);
		}
		
		// Columns 6 to 9 of rows 10 and 11 are already water from the vertical band, so this pass
		// only adds water to the left of it.
		for (int j = 0; j < 10; ++j) {
			for (int i = 10; i < 12; ++i) {
				setCell(i, j, bw.BWMap.CellType.WATER);
			}
		}
		// Middle-left bridge:
		for (int i = 9; i < 13; ++i) {
			setCell(i, 4, bw.BWMap.CellType.BRIDGE);
		}
		
		for (int j = 10; j < width; ++j) {
			for (int i = 7; i < 9; ++i) {
				setCell(i, j, bw.BWMap.CellType.WATER);
			}
		}
		
		// Middle-right bridge:
		for (int i = 6; i < 10; ++i) {
			setCell(i, 16, bw.BWMap.CellType.BRIDGE);
			setCell(i, 17, bw.BWMap.CellType.BRIDGE);
		}
	}
}
