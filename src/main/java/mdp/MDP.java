package mdp;

/**
 * This class represents an MDP:
 * <ul>
 *     <li>the set of states (finite)</li>
 *     <li>the set of actions (finite)</li>
 *     <li>the transition probabilities function</li>
 *     <li>the immediate reward function</li>
 * </ul>
 *
 */
public interface MDP<S,A> {
    /**
     * Return the transition probability function of this MDP
     * @return the transition probability function of this MDP
     */
    public TransitionFunction<S,A> getTransitionFunction();

    /**
     * Return the reward function of this MDP
     * @return the reward function of this MDP
     */
    public Reward<S,A> getRewardFunction();

    /**
     * Return the set of all states of this MDP
     * @return the set of all states of this MDP
     */
    public Iterable<S> states();

    /**
     * Return the set of acts (i.e. the set of all actions) of the MDP
     * @return the set of acts (i.e. the set of all actions) of the MDP
     */
    public Iterable<A> actions();


}
