package bw.visualization;

import bw.BWMDP;
import bw.mdp.BWAction;
import bw.mdp.BWState;

import mdp.Policy;

/**
 * This class provides a way to visually show the actions that an agent should take
 */
public class BWPolicyViewer extends BWViewer {

    private static final long serialVersionUID = 1L;

    /**
     * MDP representing the problem
     */
    private BWMDP pb;

    /**
     * The policy to visualize
     */
    private Policy<BWState,BWAction> pol;

    /**
     * Create a new viewer of map m for speed s showing the actions the agent should take in the corresponding
     * states
     * @param pb the MDP
     * @param pol the policy to show
     * @param speed the speed for which the agent should show.
     *
     */
    public BWPolicyViewer(BWMDP pb, Policy<BWState, BWAction> pol, int speed) {
        // The grid is sized and coloured from the factory's map, so the policy must cover states
        // of that same map.
        super(pb.stateFactory.map);
        this.pb = pb;
        this.pol = pol;
        this.setSpeed(speed);
    }

    /**
     * Add the current agent policy of the given speed to the map.
     * @param speed the speed to show
     */
    private void setSpeed(int speed) {
        //Write the character of the chosen action in each cell
        for(int i = 0; i < map.height; ++i) {
            for (int j = 0; j < map.width; ++j) {
                // getState clamps the speed, so water cells show the action for speed 1 (or 0)
                // whatever speed was asked.
                BWAction a = pol.get(pb.stateFactory.getState(i, j, speed));
                // A policy that returns null for a state makes this throw.
                grid[i][j].setText("" + a.asCharacter);
            }
        }
    }

}
