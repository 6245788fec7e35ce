package bw;

import bw.mdp.BWAction;
import bw.mdp.BWState;
import bw.visualization.BWMultiAgentViewer;

import simulation.Agent;
import simulation.Environment;
import simulation.SynchronousSimulation;

/**
 * Bridge world environment-and-agent multi-agent coupled simulator instance.
 * 
 * Contains current state of the simulation (position of the agents on the map)
 * and a visualization interface updating when advancing the simulation.
 */
public class BWSimulation extends SynchronousSimulation<BWState, BWAction> {
	protected BWMultiAgentViewer viewer;
	
	private BWMap map;

	public BWSimulation(BWMDP bwmdp) {
		super(new Environment<>(bwmdp));
		this.map = bwmdp.getStateFactory().map;
	}

	@Override
	public void update() {
		// The environment advances first so the viewer shows the post-step states.
		super.update();
		int agentIndex = 0;
		// Agents are numbered by iteration order, which must stay stable between steps for each
		// viewer marker to follow the same agent.
		for (Agent<BWState, BWAction> agent : this) {
			BWState currentState = agent.getCurrentState();
			viewer.setAgentPosition(agentIndex, currentState.i, currentState.j);
			viewer.setVisited(currentState.i, currentState.j);
			++agentIndex;
		}
	}

	//@ ensures viewer != null;
	@Override
	public void run(int delay) {
		// The viewer exists only once run is called; update reads it, so calling update before run
		// dereferences null.
		viewer = new BWMultiAgentViewer(map, getNumberOfAgents());
		viewer.showFrame("Bridge world");
		super.run(delay);
	}
	
}
