/*
 * Drives a SynchronousSimulation over the tiny Bridge World with two agents whose actions each
 * have a single outcome, so the states after a step can be checked exactly. JUnit 5 builds a new
 * instance for each test method, so every test starts from fresh fields.
 */
package simulation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bw.BWMDP;
import bw.maps.TinyBWMap;
import bw.mdp.BWAction;
import bw.mdp.BWState;
import bw.mdp.BWStateFactory;

import java.util.Random;

import org.junit.jupiter.api.Test;

class SynchronousSimulationTest {

	private final BWMDP mdp = BWMDP.makeStandardProblem(new TinyBWMap(), 3);
	private final BWStateFactory states = mdp.getStateFactory();
	/**
	 * The seeded Random fixes any draws the environment makes.
	 */
	private final SynchronousSimulation<BWState, BWAction> simulation =
			new SynchronousSimulation<>(new Environment<>(mdp, new Random(1)));
	// Actions with a single outcome: accelerating, and moving at speed 1.
	private final Agent<BWState, BWAction> accelerating =
			simulation.addAgent(state -> BWAction.ACCELERATE, states.getState(0, 0, 0));
	private final Agent<BWState, BWAction> moving =
			simulation.addAgent(state -> BWAction.SOUTH, states.getState(0, 0, 1));

	@Test
	void updateMovesEveryAgentOnceAndAddsItsReward() {
		simulation.update();
		assertEquals(states.getState(0, 0, 1), accelerating.getCurrentState());
		// Moving south at speed 1 from (0,0) lands on (1,0) and keeps speed 1.
		assertEquals(states.getState(1, 0, 1), moving.getCurrentState());
		// Both left a ground cell.
		assertEquals(-BWMDP.DEFAULT_GROUND_CELL_COST, accelerating.getAccumulatedReward());
		assertEquals(-BWMDP.DEFAULT_GROUND_CELL_COST, moving.getAccumulatedReward());
		assertEquals(2, simulation.getNumberOfAgents());
	}

	@Test
	void runReturnsOnceTheThreadIsInterrupted() {
		// The interrupt flag is set before run so that run's first sleep is interrupted.
		Thread.currentThread().interrupt();
		simulation.run(0);
		// One step was taken before the sleep saw the interrupt, which stays set.
		assertTrue(Thread.interrupted());
		assertEquals(states.getState(0, 0, 1), accelerating.getCurrentState());
	}
}
