package bw.mdp;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import mdp.ActionDynamics;
import mdp.ProbabilityDistribution;
import mdp.TransitionFunction;

/**
 * Every action must have an entry here, or getNextStatesDistribution fails on the missing
 * dynamics.
 */
public class BWTransitionFunction implements TransitionFunction<BWState, BWAction> {

    /*
    Idea: a map that associates each action with an ActionDynamics of the corresponding type
     */
    private EnumMap<BWAction, ActionDynamics<BWState>> map = new EnumMap<>(BWAction.class);

    /**
     * Build the transition function with a statesFactory
     * @param factory the state factory from which all the states are taken
     */
    public BWTransitionFunction(BWStateFactory factory){
        //The decision whether a state is valid or not is taken by the factory
        map.put(BWAction.NORTH, new BWMoveActionDynamics(-1,0,factory));
        map.put(BWAction.SOUTH, new BWMoveActionDynamics(1, 0, factory));
        map.put(BWAction.EAST, new BWMoveActionDynamics(0,1,factory));
        map.put(BWAction.WEST, new BWMoveActionDynamics(0,-1,factory));
        map.put(BWAction.ACCELERATE, new BWSpeedActionDynamics(1,factory));
        map.put(BWAction.BRAKE, new BWSpeedActionDynamics(-1,factory));
    }

    /**
     * @param s the current state
     * @param a the action performed by the agent
     * @return the distribution of probabilities of all possible next states
     */
    @Override
    public ProbabilityDistribution<BWState> getNextStatesDistribution(BWState s, BWAction a) {
        // The dynamics object is chosen only by the action; the state is passed through unchanged.
        return map.get(a).nextStates(s);
    }


    /**
     * This class computes the dynamics of a moving action, defined by its increments in i and j
     */
    class BWMoveActionDynamics implements ActionDynamics<BWState> {
        //Constraints on the increments:
        //We don't allow both increments to be zero
        //Both increments should be in {-1,0,1}
        // Therefore :
        // (-1,-1), (-1,0), (-1,1), (0,-1), (0,1), (1,-1), (1, 0),(1, 1) are the only valid combinations

        private int di;
        /**
         * Increments are multiplied by speed, so one move spans speed cells in that direction.
         */
        private int dj;
        private BWStateFactory stateFactory;

        /**
         * Build an object that computes the dynamics of moving actions
         * @param di the increment in i coordinates
         * @param dj the increment in j coordinates
         * @param stateFactory the factory responsible of returning valid states
         */
        public BWMoveActionDynamics(int di, int dj, BWStateFactory stateFactory){
            if( di == 0 && dj == 0)
                throw new IllegalArgumentException("The two increments are not supposed to both be 0");
            this.di = di;
            this.dj = dj;
            this.stateFactory = stateFactory;
        }

        /**
         * @param state the state in which the state is performed
         * @return the distribution of probabilities of the next states
         */
        @Override
        public ProbabilityDistribution<BWState> nextStates(BWState state) {
            // Entries with probability zero are left out of the support by fromMap.
            return ProbabilityDistribution.fromMap(nextStatesMap(state));
        }

        /**
         * 3 subcases to consider :
         * <ul>
         *   <li>state.speed == 0  :  stay in the same state (with probability 1)</li>
         *   <li>the target state is the current state (e.g. at the border of the map)  :
         *   stay in the same state (with probability 1)</li>
         *   <li>The general case :</li>
         *   <ul>
         *       <li>the deviation probability is p = (0.1 + 0.7 (speed/maxSpeed))</li>
         *       <li>the probability of the straight line (in direction target) is 1-p</li>
         *       <li>the probability of the left and right diagonal are p/2 each</li>
         *       <li>the diagonals are shifted sideways from the target by speed/2 cells</li>
         *   </ul>
         * </ul>
         * @param currentState the current state from which the agent performs the action
         * @return a probability distribution represented by a map (state -> probability of moving in this state)
         */
        private Map<BWState,Double> nextStatesMap(BWState currentState) {
            Map<BWState, Double> out = new HashMap<>();
            //no move if 0 speed
            if (currentState.speed == 0) {
                out.put(currentState, 1.0);
                return out;
            }

            //where the ship would go if no blockade
            BWState target = stateFactory.getState(currentState.i + di * currentState.speed, currentState.j + dj * currentState.speed , currentState.speed);
            //no move if blockade
            if (target.equals(currentState)) {
                out.put(target, 1.0);
                return out;
            }

            // Integer division: speed 1 gives half 0, so left, right and target are one state and
            // its probability sums to 1.
            int half = currentState.speed / 2;
            // Swapping di and dj gives the perpendicular offset; moving east (0,1) at speed 4
            // shifts i by +2 for left and -2 for right.
            BWState left = stateFactory.getState(target.i + dj * half, target.j + di * half , currentState.speed);
            BWState right = stateFactory.getState(target.i - dj * half, target.j - di * half , currentState.speed);

            // With speed 2 and maxSpeed 4: p = 0.1 + 0.35 = 0.45, target gets 0.55 and each
            // diagonal 0.225.
            double deviationProb = 0.1 + 0.7 * currentState.speed / stateFactory.maxSpeed;
            double diagProb = deviationProb / 2.0;
            out.put(target, 1 - deviationProb);
            //diagonals may coincide with other next states, so probabilities are accumulated
            Double pp = out.get(left);
            //pp is a nullable double
            pp = (pp != null) ? pp : 0.0;
            out.put(left, pp + diagProb);
            pp = out.get(right);
            pp = (pp != null) ? pp : 0.0;
            out.put(right, pp + diagProb);

            return out;
        }

        @Override
        public String toString() {
            return "MOVE(" + di + "," + dj + ")";
        }
    }

    class BWSpeedActionDynamics implements ActionDynamics<BWState> {
        //Constraints on the increment:
        //ds should be in {-1,1}

        private int ds;
        private BWStateFactory stateFactory;

        /**
         * Build an object that computes the dynamics of ACCELERATE or BRAKE actions
         * @param ds the variation in speed
         * @param stateFactory the factory responsible of returning valid states
         */
        public BWSpeedActionDynamics(int ds, BWStateFactory stateFactory){
            if(ds == 0)
                throw new IllegalArgumentException("The increment is not supposed to be 0");
            this.ds = ds;
            this.stateFactory = stateFactory;
        }

        /**
         * @param state the state in which the state is performed
         * @return the distribution of probabilities of the next states
         */
        @Override
        public ProbabilityDistribution<BWState> nextStates(BWState state) {
            return ProbabilityDistribution.fromMap(nextStatesMap(state));
        }

        /**
         * ds is either +1 or -1 and the speed has to be between 0 and maxSpeed included
         * @param currentState the current state from which the agent performs the action
         * @return a probability distribution represented by a map (state -> probability of moving in this state)
         */
        private Map<BWState,Double> nextStatesMap(BWState currentState) {
            Map<BWState, Double> out = new HashMap<>();
            //This is single branch
            int s = currentState.speed + ds;
            //the factory clamps the speed into the valid range
            out.put(stateFactory.getState(currentState.i,currentState.j, s),1.0);
            return out;
        }

        @Override
        public String toString(){
            return "SPEED(" + ds + ")";
        }
    }
}
