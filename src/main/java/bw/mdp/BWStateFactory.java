package bw.mdp;

import bw.BWMap;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Holds every state once, in row, column, speed order, which is the iteration order seen by
 * solvers.
 */
public class BWStateFactory implements Iterable<BWState> {
    public final BWMap map;
    public final int maxSpeed;
    //Set of all states of this MDP
    private LinkedHashSet<BWState> states;

    /**
     * Build an MDP states factory
     * @param map the map associated with this MDP
     * @param maxSpeed the max speed of the ship
     */
    public BWStateFactory(BWMap map, int maxSpeed) {
        this.map = map;
        if (maxSpeed <= 0)
            throw new IllegalArgumentException("Max speed must be > 0");
        this.maxSpeed = maxSpeed;
        states = new LinkedHashSet<>();
        for (int i = 0; i < this.map.height; i++) {
            for (int j = 0; j < this.map.width; j++) {
                // Speeds 0 to maxSpeed inclusive; on water cells the clamping folds speeds 2 and
                // above onto speed 1, and the set keeps one copy.
                for (int k = 0; k <= this.maxSpeed; k++) {
                    states.add(getState(i,j,k));
                }
            }
        }

    }

    /**
     * Compute and return the BWState whose coordinates and speed are in parameters
     * Outbound coordinates are clamped onto the map
     *
     * @param i the row of the state
     * @param j the column of the state
     * @param speed the speed of the state
     * @return the corresponding BW state
     */

    public final BWState getState(int i, int j, int speed) {
        // Clamping replaces out-of-map targets with the nearest border cell, which is how moves
        // get blocked at the edges.
        int ii = (i<0)?0:i;
        ii = (ii>=map.height)?map.height-1:ii;
        int jj = (j<0)?0:j;
        jj = (jj>=map.width)?map.width-1:jj;
        BWMap.CellType type = map.getCell(ii,jj);
        int ss = speed;
        // The water cap runs before the maxSpeed cap, so speed 5 in water becomes 1 and speed -3
        // becomes 0.
        if (type == BWMap.CellType.WATER)
            //if in water, the speed is at most 1
            ss = (speed >= 1)?1:0;
        //if the speed is greater than max, speed is max speed
        ss = (ss>maxSpeed)?maxSpeed:ss;
        //if the speed is less than 0, the speed is 0
        ss = (ss<0)?0:ss;
        return new BWState(ii, jj,ss, type);
    }

    /**
     * Return an iterator on the set of all states
     * @return an iterator on the set of all states
     */
    @Override
    public Iterator<BWState> iterator() {
        return states.iterator();
    }
}
