package bw;

import java.util.function.BiFunction;
import java.util.function.Function;

public class BWMap {
	public enum CellType {
		GROUND,
		BRIDGE,
		WATER,
		OBJECTIVE // is a possible goal (with a certain reward)
	};
	
	/*@ invariant cells.length = height;
	  @ invariant (\forall int i; 0 <= i < cells.length; cells[i].length = width); */
	private CellType[][] cells;
	public final int height;
	public final int width;
	
	/*@ requires height > 0 \land width > 0;*/
	public BWMap(int height, int width, CellType defaultType) {
		// Rejected before any field is set, so no map with an empty grid can exist.
		if (height <= 0 || width <= 0) {
			throw new IllegalArgumentException("The map must have strictly positive dimensions! (height=" + height + ", width=" + width + ")");
		}
		this.height = height;
		this.width = width;
		this.cells = new CellType[height][width];
		for (int i = 0; i < height; ++i) {
			for (int j = 0; j < width; ++j) {
				this.cells[i][j] = defaultType;
			}
		}
	}
	
	public BWMap(int height, int width) {
		this(height, width, CellType.GROUND);
	}
	
	/*@ requires 0 <= i < height \land 0 <= j < width;
	  @ assignable cells[i][j];
	  @ ensures cells[i][j] == type; */
	public void setCell(int i, int j, CellType type)
			throws ArrayIndexOutOfBoundsException {
		cells[i][j] = type;
	}
	
	/*@ requires 0 <= i < height \land 0 <= j < width;
	  @ assignable \nothing;
	  @ ensures \result == cells[i][j]; */
	public /*@ pure */CellType getCell(int i, int j)
			throws ArrayIndexOutOfBoundsException {
		return cells[i][j];
	}
	
	/*@ requires fun != null;
	  @ assignable cells[*];
	  @ ensures (\forall int i; 0 <= i < height; (\forall int j; 0 <= j < width;
	  @ 		(fun.apply(i,j) ==> cells[i][j] ==  type)
	  @ 		&& (!fun.apply(i,j) ==> cells[i][j] == \old(cells[i][j])))); */
	public void setCellsFromCoordinateFunction(
			BiFunction<Integer, Integer, Boolean> fun,
			CellType type) {
		for (int i = 0; i < height; ++i) {
			for (int j = 0; j < width; ++j) {
				// Cells where fun is false keep their previous type, so successive calls layer
				// shapes, with later calls overwriting earlier ones.
				if (fun.apply(i,j)) {
					setCell(i, j, type);
				}
			}
		}
	}
	
	/*@ requires fun != null;
	  @ assignable cells[*];
	  @ ensures (\forall int i; 0 <= i < height; (\forall int j; 0 <= j < width;
	  @ 		(fun.apply(j/(width-1), (height-1-i)/(height-1)) ==> cells[i][j] ==  type)
	  @ 		&& (!fun.apply(j/(width-1), (height-1-i)/(height-1)) ==> cells[i][j] == \old(cells[i][j])))); */
	public void setCellsFromRealFunction(
			BiFunction<Double, Double, Boolean> fun,
			CellType type) {
		setCellsFromCoordinateFunction(new BiFunction<Integer, Integer, Boolean>() {
			@Override
			/*@ requires 0 <= i < height \land 0 <= j < width;
			  @ ensures \result == fun.apply(j/(width-1), (height-1-i)/(height-1)); */
			public Boolean apply(Integer i, Integer j) {
				// Maps the cell grid onto the unit square with row 0 at the top: on a 100-row map,
				// i=0 gives y=1.0 and i=99 gives y=0.0. A height or width of 1 divides by zero,
				// giving NaN or infinity coordinates.
				return fun.apply(((double) j)/(width - 1),
						((double) (height - 1 - i))/(height - 1));
			}
		}, type);
	}
	
	/*@ requires -0.5 <= rot \land rot < +0.5 \land fun != null;
	  @ assignable cells[*]; */
	public void setCellsFromPolarRealFunction(
			Function<Double, Double> fun,
			double x0,
			double y0,
			double rot,
			CellType type) {
		// Angle as a fraction of a full turn, in [-0.5, 0.5].
		BiFunction<Double, Double, Double> normalizedAngleFunction = (x,y) -> 
		Math.atan2(y, x)/Math.PI/2.0;
		// Checked after building the angle lambda but before any cell is written, so a bad
		// rotation leaves the map unchanged.
		if (rot < -0.5 || rot >= 0.5) {
			throw new IllegalArgumentException("Illegal rotation: " + rot + "(must be -0.5 <= rot < +0.5)");
		}
		// Subtracts the rotation and wraps back into [-0.5, 0.5]: with theta=-0.4 and rot=0.15,
		// -0.55 is below range, so the result is 0.45; a negative rot can overshoot 0.5 instead.
		Function<Double, Double> rotationFunction = (theta) ->
		(theta - rot < -0.5 ? theta + 1 - rot : theta - rot > 0.5 ? theta - 1 - rot : theta - rot);
		// The centre point is always inside, whatever fun returns there; elsewhere a point is
		// inside when its distance from the centre is at most fun of its rotated angle.
		BiFunction<Double, Double, Boolean> functionInsideDomain =  (x,y) -> 
		(x == 0 && y == 0) ||
		(x)*(x) + (y)*(y) <= Math.pow(fun.apply(rotationFunction.apply(normalizedAngleFunction.apply(x,y))), 2.0);
		setCellsFromRealFunction(new BiFunction<Double, Double, Boolean>() {
			@Override
			/*@ ensures \result == functionInsideDomain.apply(x - x0, y - y0); */
			public Boolean apply(Double x, Double y) {
				return functionInsideDomain.apply(x - x0, y - y0);
			}
		}, type);
	}

}
