/*
 * Bundles a state factory, a transition function and a reward function into an MDP over BWState
 * and BWAction. The factory does two jobs: it is the source of states, and it is the Iterable that
 * states() returns. The transition function and the reward function are assigned only in the
 * constructor, because this class has no setters. The actions list covers every BWAction enum
 * constant, in declaration order.
 */
package bw;

import bw.mdp.BWAction;
import bw.mdp.BWReward;
import bw.mdp.BWState;
import bw.mdp.BWStateFactory;
import bw.mdp.BWTransitionFunction;

import java.util.Arrays;
import java.util.List;

import mdp.MDP;
import mdp.TransitionFunction;

/**
 * World representation in the form of a Markov Decision Process.
 */
public class BWMDP implements MDP<BWState, BWAction> {
	public final BWStateFactory stateFactory;
	private /*@ non_null @*/ BWTransitionFunction transitionFunction;
	private /*@ non_null @*/ BWReward rewardFunction;
	
	public static final double DEFAULT_BLINDNESS_PROBABILITY = 0.1;
	
	public static final double DEFAULT_GROUND_CELL_COST = 1.0;
	public static final double DEFAULT_WATER_CELL_COST = 10.0;
	public static final double DEFAULT_GOAL_CELL_REWARD = 100.0;
	
	/*@ ensures this.stateFactory == stateFactory;
	  @ ensures this.transitionFunction == transitionFunction;
	  @ ensures this.rewardFunction == rewardFunction; */
	public BWMDP(BWStateFactory stateFactory,
			/*@ non_null @*/ BWTransitionFunction transitionFunction, 
			/*@ non_null @*/ BWReward rewardFunction) {
		this.stateFactory = stateFactory;
		this.transitionFunction = transitionFunction;
		this.rewardFunction = rewardFunction;
	}

	/**
	 * Makes one factory from the map and horizon and gives it to the transition function, so
	 * transitions and states() share the same factory. The reward uses the ground, water and goal
	 * constants above.
	 */
	public static BWMDP makeStandardProblem(BWMap map, int horizon) {
		BWStateFactory stateFactory = new BWStateFactory(map, horizon);
		BWTransitionFunction transitionFunction = 
				new BWTransitionFunction(stateFactory);
		BWReward rewardFunction = new BWReward(DEFAULT_GROUND_CELL_COST, DEFAULT_WATER_CELL_COST, DEFAULT_GOAL_CELL_REWARD);
		return new BWMDP(stateFactory, transitionFunction, rewardFunction);
	}

	public /*@ non_null @*/ BWStateFactory getStateFactory() {
		return stateFactory;
	}
	
	@Override
	//@ ensures \result != null;
	public /*@ non_null @*/ TransitionFunction<BWState, BWAction> getTransitionFunction() {
		return transitionFunction;
	}
	
	@Override
	//@ ensures \result != null;
	public /*@ non_null @*/ BWReward getRewardFunction() {
		return rewardFunction;
	}

	@Override
	//@ ensures \result != null;
	public /*@ non_null @*/ Iterable<BWState> states() {
		return stateFactory;
	}

	@Override
	//@ ensures \result != null;
	public /*@ non_null @*/ List<BWAction> actions() {
		// Each call wraps a fresh values() array, so callers cannot reorder the enum itself. The
		// list is fixed-size, and add or remove throws UnsupportedOperationException.
		return Arrays.asList(BWAction.values());
	}

}
