package mdp;

import java.util.function.Function;

public interface Policy<S,A> {

    /**
     * Return the policy of actions given by the function
     * @param function the function mapping states to actions
     * @param <S> the states
     * @param <A> the actions
     * @return the policy of actions
     */
    public static <S, A> Policy<S, A> asPolicy(Function<S, A> function) {
        // The function is called on every get, with no caching, so it should be cheap and
        // consistent.
        return new Policy<S, A>() {
            @Override
            public A get(S s) {
                return function.apply(s);
            }
        };
    }

    /**
     * Return the action to choose in the given state
     * @param state the current state of the agent
     * @return the action to choose
     */
    public A get(S state);

}
