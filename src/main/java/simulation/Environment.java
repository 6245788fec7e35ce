package simulation;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import mdp.MDP;

/**
 * Draws transitions and rewards from the MDP and owns the list of agents created in it.
 */
public class Environment <S, A> {
	protected Random random;
	// The associated MDP, which gives access to the state and action spaces,
	// as well as the relevant functions (reward, transitions).
	protected MDP<S, A> mdp;
	// The list of active agents in the environment
	ArrayList<Agent<S, A>> agents;
	
	public Environment(MDP<S, A> mdp, Random random) {
		this.random = random;
		this.mdp = mdp;
		agents = new ArrayList<Agent<S, A>>();
	}
	
	public Environment(MDP<S, A> mdp) {
		// Without an explicit generator, the calling thread's random source is used; runs are then
		// not reproducible.
		this(mdp, ThreadLocalRandom.current());
	}
	
	/** Inserts an agent into the environment. */
	protected Agent<S, A> addAgent(S state) {
		agents.add(new Agent<S, A>(this, state));
		// The last element is the agent just added, so callers get the same instance the list
		// holds.
		return agents.get(agents.size() - 1);
	}

	/**
	 * Record of one step: the starting state, the action, the drawn next state and its reward.
	 */
	class Trace {
		public final S initialState;
		public final A action;
		public final S finalState;
		public final double reward;
		public Trace(S initialState, A action, S finalState, double reward) {
			this.initialState = initialState;
			this.action = action;
			this.finalState = finalState;
			this.reward = reward;
		}
	}
	
	/** Simulates a transition with the associated reward, including randomness. */
	Trace simulateOneAction(S state, A action, Random random) {
		// The next state is drawn first because the reward depends on it as well as on the state
		// and action.
		S nextState = mdp.getTransitionFunction().getNextStatesDistribution(state, action).draw(random);
		double reward = mdp.getRewardFunction().getReward(state, action, nextState);
		return new Trace(state, action, nextState, reward);
	}
	
	Trace simulateOneAction(S state, A action) {
		// Uses the environment's own generator, so repeated calls advance one shared random
		// sequence.
		return simulateOneAction(state, action, random);
	}
}
