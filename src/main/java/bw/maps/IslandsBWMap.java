package bw.maps;

import bw.BWMap;

import java.util.function.BiFunction;

/**
 * Map containing multiple islands and bridges connecting them.
 */
public class IslandsBWMap extends BWMap {
	//@ requires 0 <= iStart < height \land 0 <= jStart < width;
	//@ requires 0 <= iEnd < height \land 0 <= jEnd < width;
	//@ requires iStart <= iEnd \land (iStart == iEnd ==> jStart <= jEnd);
	private final void setBridge(int iStart, int jStart, int iEnd, int jEnd, double width) {
		setCellsFromCoordinateFunction(new BiFunction<Integer, Integer, Boolean>() {
			//@ requires 0 <= i < height \land 0 <= j < width;
			@Override
			public Boolean apply(Integer i, Integer j) {
				// The slope is computed per cell; with jStart == jEnd it is infinite or NaN and no
				// cell qualifies, so vertical bridges cannot be drawn this way.
				double a = ((double)(iEnd - iStart))/(jEnd - jStart);
				// Marks columns between the endpoints whose vertical distance from the line is at
				// most half the width; a width of 4 covers 2 rows each side.
				return (j <= jEnd && j >= jStart && Math.abs(a * (j - jStart) - (i - iStart)) <= width/2);
			}
		}, bw.BWMap.CellType.BRIDGE);
	}
	
	public IslandsBWMap() {
		// Layer order matters: water first, then ground, bridges over both, and objective last,
		// overwriting anything beneath.
		super(100, 100, bw.BWMap.CellType.WATER);
		setCellsFromCoordinateFunction(
				(i,j) -> i < 0.1 * j + 5,
				bw.BWMap.CellType.GROUND);
		setCellsFromCoordinateFunction(
				(i,j) -> i < j - 50,
				bw.BWMap.CellType.GROUND);
		setCellsFromCoordinateFunction(
				(i,j) -> i < 5*j - 380,
				bw.BWMap.CellType.GROUND);
		setCellsFromPolarRealFunction(
				radius -> (0.17 * Math.pow(Math.abs(radius), 0.75) + 0.08),
				0.28, 0.63, 0.15,
				bw.BWMap.CellType.GROUND);
		setCellsFromPolarRealFunction(
				radius -> 0.1,
				0.78, 0.12, 0,
				bw.BWMap.CellType.GROUND);
		// Bridge from (4,8) to (33,17): slope 29/9, about 3.2 rows per column, 10 rows wide.
		setBridge(4, 8, 33, 17, 10);
		setBridge(38, 38, 80, 80, 4);
		setBridge(85, 85, 85, 95, 2);
		setCellsFromCoordinateFunction(
				(i,j) -> i > -j + 195,
				bw.BWMap.CellType.OBJECTIVE);
	}
	
}
