/*
 * Paints a fixed 100-by-100 layout on an all-ground base. Water bands split the grid, bridge
 * strips reconnect the parts, and a 3-by-3 objective sits near the far corner. Each setCell
 * overwrites the cell, so bridges must be painted after the water they cross.
 */
package bw.maps;

import bw.BWMap;

public class SeveralBridgesBWMap extends BWMap {
	
	public SeveralBridgesBWMap() {
		super(100, 100);
		
		for (int i = 0; i < height; ++i) {
			for (int j = 30; j < 50; ++j) {
				setCell(i, j, bw.BWMap.CellType.WATER);
			}
		}
		// Upper bridge:
		for (int j = 29; j < 51; ++j) {
			// Bridge columns 29 to 50 reach one cell past each side of the water band (columns 30
			// to 49), so both ends touch ground.
			setCell(70, j, bw.BWMap.CellType.BRIDGE);
			setCell(71, j, bw.BWMap.CellType.BRIDGE);
			setCell(72, j, bw.BWMap.CellType.BRIDGE);
		}
		// Middle bridge:
		for (int j = 29; j < 51; ++j) {
			setCell(20, j, bw.BWMap.CellType.BRIDGE);
		}
		
		for (int j = 0; j < 50; ++j) {
			for (int i = 50; i < 56; ++i) {
				setCell(i, j, bw.BWMap.CellType.WATER);
			}
		}
		// Middle-left bridge:
		for (int i = 49; i < 57; ++i) {
			setCell(i, 20, bw.BWMap.CellType.BRIDGE);
		}
		
		for (int j = 50; j < width; ++j) {
			for (int i = 35; i < 45; ++i) {
				setCell(i, j, bw.BWMap.CellType.WATER);
			}
		}
		// Middle-right bridge:
		for (int i = 34; i < 46; ++i) {
			// Rows 34 to 45 overhang the water rows 35 to 44 by one cell at each end.
			setCell(i, 80, bw.BWMap.CellType.BRIDGE);
			setCell(i, 81, bw.BWMap.CellType.BRIDGE);
		}
		
		// Objective:
		for (int i = 92; i < 95; ++i) {
			for (int j = 92; j < 95; ++j) {
				setCell(i, j, bw.BWMap.CellType.OBJECTIVE);
			}
		}
	}
}
