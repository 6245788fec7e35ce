package simulation;

/**
 * Every step moves each agent once, in insertion order; later agents act after earlier ones have
 * moved.
 */
public class SynchronousSimulation <S, A> extends Simulation<S, A> {
	
	public SynchronousSimulation(Environment<S, A> environment) {
		super(environment);
	}
	
	// Perform one step of simulation for the environment.
	public void update() {
		// Agents do not see each other's actions within a step; each only reads its own state.
		for (ControlledAgent agent : this.agents) {
			agent.act();
		}
	}
}
