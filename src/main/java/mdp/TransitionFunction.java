package mdp;

/**
 * Representation of the transition probabilities of an MDP:
 * Subclasses describe the probability that, from a state <code>s0</code>, by performing the action <code>a</code>, the
 * agent is in the state <code>s1</code>.
 *
 */
public interface TransitionFunction<S,A> {
    /**
     * Compute the distribution of probabilities of the next states if action <code>a</code> is performed from state <code>s</code>
     * @param s the current state
     * @param a the action performed by the agent
     * @return the distribution of probabilities associated with the next states
     */
    public ProbabilityDistribution<S> getNextStatesDistribution(S s, A a);

    /**
     * Create and return a subclass with action dynamics fixed to <code>a</code>
     * @param a the action that has to be executed
     * @return the dynamics of action <code>a</code>
     */
    public default ActionDynamics<S> getActionDynamics(A a) {
        // Each call makes a new wrapper that delegates back to this function.
        return new ActionDynamics<S>(){
            @Override
            public ProbabilityDistribution<S> nextStates(S currentState) {
                return getNextStatesDistribution(currentState, a);
            }
        };
    }

    /**
     * Compute the probability of moving to state <code>s1</code> if acting using action <code>a</code> from state <code>s0</code>.
     * Return 0 if not possible
     * @param s0 the state the agent is in
     * @param a the action the agent performs
     * @param s1 the next state of the agent
     * @return the probability of moving to state <code>s1</code>
     */
    public default Double getTransitionProbability(S s0, A a, S s1) {
        // A state outside the support gives whatever the distribution's get returns, which fromMap
        // makes 0.
        return this.getNextStatesDistribution(s0,a).get(s1);
    }
}
