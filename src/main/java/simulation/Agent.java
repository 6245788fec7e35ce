package simulation;

/**
 * An agent holds a state and a running reward total; it only moves through its environment, which
 * draws the transition and reward.
 */
public class Agent <S, A> {
	// The environment in which the agent acts.
	private final Environment<S, A> environment ; 
	// Every agent has an internal (discrete) state.
	protected S current;
	// track the cumulated rewards since creation/last reset. 
	protected double accumulatedReward; 
	
	public Agent(Environment<S, A> environment, S current) {
		this.environment = environment;
		this.current = current;
		this.accumulatedReward = 0;
	}
	
	/** Returns the current state of the agent. */
	public S getCurrentState() {
		return this.current;
	}
	
	/** Return the accumulated reward of the agent since creation/last reset. */
	public double getAccumulatedReward() {
		return this.accumulatedReward;
	}
	
	/**
	 * Moves the agent according to the action (valid action required), 
	 * and returns the associated reward. 
	 * The agent's internal state is updated and its reward is cumulated.
	 */
	double executeAction(A action) {
		// The reward is read from the transition drawn here, so the state and total always come
		// from the same draw.
		Environment<S, A>.Trace trace = environment.simulateOneAction(current, action);
		this.current = trace.finalState;
		accumulatedReward += trace.reward;
		return trace.reward;
	}
}
