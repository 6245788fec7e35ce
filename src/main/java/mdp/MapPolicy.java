package mdp;

import java.util.HashMap;
import java.util.Map;

/**
 * A HashMap is used, so states need consistent equals and hashCode.
 */
public class MapPolicy<S,A> implements Policy<S,A> {

    /**
     * Internal map
     */
    private Map<S,A> map;

    /**
     * Default action (or action of last resort)
     */
    private A defaultAction;

    /**
     * Initialize the policy with a default action
     * @param defaultAction the action of last resort
     */
    public MapPolicy(A defaultAction) {
        map = new HashMap<>();
        this.defaultAction = defaultAction;
    }

    /**
     * Initialize the policy with no default action
     */
    public MapPolicy() {
        // With no default, any unmapped state makes get throw.
        this(null);
    }

    /**
     * Change the action associated with given state by the given action
     * @param state the state whose action changes
     * @param action the action associated with the state
     */
    public void setAction(S state, A action) {
        // A null action acts as unmapped, since get cannot tell it apart from a missing key.
        map.put(state,action);
    }

    /**
     * Get the action associated with given state
     * @param state the state whose action is asked for
     * @return the action associated with the state
     * @throws IllegalStateException if no action is associated with this state and the default action is null
     */
    @Override
    public A get(S state) throws IllegalStateException {
        A a = map.get(state);
        // The default is used for a missing state, which hides states that were never set.
        if(a == null) {
            if (defaultAction == null)
                throw new IllegalStateException("This state has not been mapped to any action" + state);
            else
                a = defaultAction;
        }
        return a;
    }
}
