package simulation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Pairs each agent with a controller and repeatedly applies update() until the thread is
 * interrupted or, when stepping on the enter key, standard input ends.
 */
public abstract class Simulation <S, A> implements Iterable<Agent<S, A>> {
	
	protected Environment<S, A> env; 
	// Controlled agents used in the simulation.
	protected ArrayList<ControlledAgent> agents;
	
	public Simulation(Environment<S, A> env) {
		this.env = env;
		this.agents = new ArrayList<ControlledAgent>();
	}
	
	public abstract void update();
	
	/**
	 * A negative delay waits for the enter key between steps; otherwise it sleeps delay
	 * milliseconds. The loop exits on interruption, or once standard input ends or fails.
	 */
	public void run(int delay) {
		do {
			update();
			if (delay < 0) {
				try {
					System.out.println("press enter to continue");
					// Reads a single byte, so each extra character typed before enter counts as
					// another step's input; at the end of input no step can be awaited.
					if (System.in.read() < 0)
						return;
				} catch (IOException e) {
					// Execution error
					System.err.println(e.getMessage());
					return;
				}
			} else
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					// Thread interrupted while waiting
					Thread.currentThread().interrupt(); // preserve the interrupt status
					System.out.println("Execution interrupted.");
					// Returning is the only way out of the loop.
					return;
				}
		} while (true);
	}
	
	/** Return an iterator over the agents */
	@Override
	public Iterator<Agent<S, A>> iterator() {
		// Both the Environment and the Simulation keep an "agents" list;
		// the Environment's list is the one iterated over.
		return env.agents.iterator();
	}
	
	/**
	 * Counts the controlled agents; agents added directly to the environment are not included.
	 */
	public int getNumberOfAgents() {
		return this.agents.size();
	}
	
	public Agent<S, A> addAgent(AgentController<S, A> controller, S state) {
		// We have two layers for agents:
		// 1. the Agent class itself, which contains useful information about the 
		// stored config.
		// 2. the ControlledAgent class, which is a wrapper for the agent that contains
		// a link to a controller through which to act.
		Agent<S, A> agent = env.addAgent(state);
		// The agent is created in the environment first, so both lists grow together when agents
		// come through here.
		this.agents.add(new ControlledAgent(agent, controller));
		return agent;
	}
	
	// Wraps an agent together with the controller choosing its actions.
	class ControlledAgent {
		private Agent<S, A> agent ;
		private AgentController<S, A> controller;
		// Memoized next action, cleared after acting.
		private A nextAction;
		
		private ControlledAgent(Agent<S, A> agent, AgentController<S, A> controller) {
			this.agent = agent;
			this.controller = controller;
			this.nextAction = null;
		}
		
		public S getCurrentState() {
			return this.agent.getCurrentState();
		}
		
		// Asks the controller for the next action only if none is memoized yet.
		public A getNextAction() {
			// The action is chosen once per step and reused, so getNextAction() before act()
			// yields the action act() performs. A controller returning null is asked again on
			// every call.
			return nextAction != null ? nextAction : (nextAction = controller.nextAction(agent.getCurrentState()));
		}
		
		double act() {
			double reward = agent.executeAction(getNextAction());
			// Cleared so the next step asks the controller again for the new state.
			nextAction = null;
			return reward;
		}
	}
}
