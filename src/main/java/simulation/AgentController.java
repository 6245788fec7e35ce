package simulation;

/**
 * A controller maps a state to an action; the same controller may be shared by several agents.
 */
@FunctionalInterface
public interface AgentController<S, A> {
	/** Returns the next action of any agent following this controller. */
	public A nextAction(S state);
}
