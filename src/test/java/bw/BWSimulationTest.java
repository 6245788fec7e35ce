/*
 * Runs one update of a BWSimulation with two agents that always pick the same action and checks
 * each agent's new state along with the positions that the multi-agent viewer shows for them.
 */
package bw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bw.maps.TinyBWMap;
import bw.mdp.BWAction;
import bw.mdp.BWState;
import bw.visualization.BWMultiAgentViewer;

import org.junit.jupiter.api.Test;

import simulation.Agent;

class BWSimulationTest {

	@Test
	void updateMovesEachAgentAndTheViewerFollows() {
		BWMDP mdp = BWMDP.makeStandardProblem(new TinyBWMap(), BWMain.MAX_SPEED);
		BWState start = mdp.getStateFactory().getState(0, 0, 2);
		BWSimulation simulation = new BWSimulation(mdp);
		Agent<BWState, BWAction> mover = simulation.addAgent(state -> BWAction.SOUTH, start);
		Agent<BWState, BWAction> braker = simulation.addAgent(state -> BWAction.BRAKE,
				mdp.getStateFactory().getState(9, 9, 1));
		// The viewer is set by hand so that update has one to refresh; its agent indices 0 and 1
		// follow the order of the addAgent calls.
		simulation.viewer = new BWMultiAgentViewer(mdp.getStateFactory().map, 2);

		simulation.update();

		// The southward move at speed 2 has several outcomes, so the test only requires the new
		// state to lie in the support of that transition's distribution.
		assertTrue(mdp.getTransitionFunction().getNextStatesDistribution(start, BWAction.SOUTH).support()
				.contains(mover.getCurrentState()));
		// Braking has one outcome: the same cell at speed 0.
		assertEquals(mdp.getStateFactory().getState(9, 9, 0), braker.getCurrentState());
		assertEquals(mover.getCurrentState().i, simulation.viewer.getI(0));
		assertEquals(mover.getCurrentState().j, simulation.viewer.getJ(0));
		assertEquals(9, simulation.viewer.getI(1));
		assertEquals(9, simulation.viewer.getJ(1));
	}
}
