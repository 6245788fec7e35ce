/*
 * Holds a ship state: row, column, speed and the map cell type. Equality and hashing use all four
 * fields, so separately built states with equal values act as the same map key.
 */
package bw.mdp;

import bw.BWMap;

import java.util.Objects;

public class BWState {
    public final int i;
    public final int j;
    public final int speed;
    public final BWMap.CellType type;

    /**
     * Package-private and unchecked: values are stored exactly as given.
     */
    BWState(int i, int j, int speed, BWMap.CellType type){
        this.i=i;
        this.j=j;
        this.speed=speed;
        this.type=type;
    }

    @Override
    public String toString() {
        return "(" + i + ";" + j + ";" + speed + ";" + type + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) { return true; }
        if(obj instanceof BWState){
            BWState other = (BWState) obj;
            return other.i == i && other.j == j && other.speed == speed && other.type == type;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(i,j,speed,type);
    }

}
