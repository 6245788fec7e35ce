package mdp;

/**
 * Definition of a reward function
 */
public interface Reward<S,A> {
    /**
     * Compute the reward associated with the execution of the action <code>a</code> moving from state <code>s0</code> to state <code>s1</code>
     * @param s0 the current state of the agent
     * @param a the action performed by the agent
     * @param s1 the resulting state of the agent
     * @return the reward of this transition
     */
    public double getReward(S s0, A a, S s1);
}
