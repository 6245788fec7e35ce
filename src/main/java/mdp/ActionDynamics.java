package mdp;

/**
 * Fixes one action, leaving a function from a state to its next-state distribution.
 */
public interface ActionDynamics<S> {
    /**
     * Compute the probability distribution of the next state of the agent
     * after the execution of the action given as parameters from the given state
     *
     * @param currentState the current state associated with the agent when performing the action
     * @return the probability distribution of the next state of the agent
     */
    public ProbabilityDistribution<S> nextStates(S currentState);
}
