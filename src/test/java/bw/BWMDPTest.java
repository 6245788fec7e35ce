/*
 * Tests the Bridge World decision process built by makeStandardProblem. It checks that the state
 * space has one state per cell and allowed speed, that rewards depend on the type of the cell
 * being left, and how move and speed actions spread probability over next states. Each test builds
 * a map, takes the state factory, reward or transition function from the process, and compares
 * exact distributions through asMap.
 */
package bw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bw.BWMap.CellType;
import bw.maps.TinyBWMap;
import bw.mdp.BWAction;
import bw.mdp.BWReward;
import bw.mdp.BWState;
import bw.mdp.BWStateFactory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import mdp.TransitionFunction;

import org.junit.jupiter.api.Test;

class BWMDPTest {

	@Test
	void everyStateOnceWithWaterSpeedsClampedAndTheSixActions() {
		BWMap map = new TinyBWMap();
		BWMDP mdp = BWMDP.makeStandardProblem(map, 3);
		List<BWState> states = new ArrayList<>();
		mdp.states().forEach(states::add);
		// Each water cell should give two states (speeds 0 and 1) and each other cell four (speeds
		// 0 to 3 when the maximum is 3), so this sum is the full state count.
		int expected = 0;
		for (int i = 0; i < map.height; ++i)
			for (int j = 0; j < map.width; ++j)
				expected += map.getCell(i, j) == CellType.WATER ? 2 : 4;
		assertEquals(expected, states.size());
		// A set of the same size as the list shows that no state is listed twice.
		assertEquals(expected, new HashSet<>(states).size());
		for (BWState s : states) {
			assertEquals(map.getCell(s.i, s.j), s.type);
			assertTrue(s.speed >= 0 && s.speed <= (s.type == CellType.WATER ? 1 : 3), s.toString());
		}
		// Comparing as EnumSets ignores order and repeats in actions(), so this only checks that
		// every BWAction constant is offered.
		assertEquals(EnumSet.allOf(BWAction.class), EnumSet.copyOf(mdp.actions()));
	}

	@Test
	void rewardsFollowTheTypeOfTheCellLeft() {
		// One row of four cells: ground at column 0, which is the default type, then water,
		// objective and bridge.
		BWMap map = new BWMap(1, 4);
		map.setCell(0, 1, CellType.WATER);
		map.setCell(0, 2, CellType.OBJECTIVE);
		map.setCell(0, 3, CellType.BRIDGE);
		BWMDP mdp = BWMDP.makeStandardProblem(map, 3);
		BWStateFactory f = mdp.getStateFactory();
		BWState water = f.getState(0, 1, 1);
		BWReward reward = mdp.getRewardFunction();
		// The reward is read from the first state's cell, whatever the cell entered: leaving
		// ground costs the ground cost, leaving water costs the water cost, leaving the objective
		// gives the goal reward, and leaving a bridge gives zero.
		assertEquals(-BWMDP.DEFAULT_GROUND_CELL_COST, reward.getReward(f.getState(0, 0, 1), BWAction.EAST, water));
		assertEquals(-BWMDP.DEFAULT_WATER_CELL_COST, reward.getReward(water, BWAction.EAST, f.getState(0, 2, 1)));
		assertEquals(BWMDP.DEFAULT_GOAL_CELL_REWARD, reward.getReward(f.getState(0, 2, 1), BWAction.EAST, water));
		assertEquals(0.0, reward.getReward(f.getState(0, 3, 1), BWAction.WEST, water));
	}

	@Test
	void moveTransitions() {
		int maxSpeed = 4;
		BWMDP mdp = BWMDP.makeStandardProblem(new BWMap(10, 10), maxSpeed);
		BWStateFactory f = mdp.getStateFactory();
		TransitionFunction<BWState, BWAction> t = mdp.getTransitionFunction();
		// Speed 0, and a move blocked by the border, stay put.
		BWState still = f.getState(5, 5, 0);
		assertEquals(Map.of(still, 1.0), t.getNextStatesDistribution(still, BWAction.NORTH).asMap());
		BWState border = f.getState(0, 5, 2);
		assertEquals(Map.of(border, 1.0), t.getNextStatesDistribution(border, BWAction.NORTH).asMap());
		// Speed 2 east: straight ahead two cells, the sides shifted one row either way.
		double p = 0.1 + 0.7 * 2 / maxSpeed;
		Map<BWState, Double> east = t.getNextStatesDistribution(f.getState(5, 5, 2), BWAction.EAST).asMap();
		assertEquals(3, east.size());
		assertEquals(1 - p, east.get(f.getState(5, 7, 2)), 1e-9);
		assertEquals(p / 2, east.get(f.getState(4, 7, 2)), 1e-9);
		assertEquals(p / 2, east.get(f.getState(6, 7, 2)), 1e-9);
		// Speed 1: the sides fall on the target, whose probabilities add up to 1.
		Map<BWState, Double> south = t.getNextStatesDistribution(f.getState(5, 5, 1), BWAction.SOUTH).asMap();
		// At speed 1 the straight move and both sides merge into one entry.
		assertEquals(1, south.size());
		assertEquals(1.0, south.get(f.getState(6, 5, 1)), 1e-9);
	}

	@Test
	void speedChangesAreClampedAndMaxSpeedMustBePositive() {
		BWMDP mdp = BWMDP.makeStandardProblem(new BWMap(3, 3), 3);
		BWStateFactory f = mdp.getStateFactory();
		TransitionFunction<BWState, BWAction> t = mdp.getTransitionFunction();
		// ACCELERATE adds one to the speed and stops at the maximum of 3, BRAKE at speed 0 stays
		// at 0, and the cell never changes.
		assertEquals(Map.of(f.getState(1, 1, 2), 1.0), t.getNextStatesDistribution(f.getState(1, 1, 1), BWAction.ACCELERATE).asMap());
		assertEquals(Map.of(f.getState(1, 1, 3), 1.0), t.getNextStatesDistribution(f.getState(1, 1, 3), BWAction.ACCELERATE).asMap());
		assertEquals(Map.of(f.getState(1, 1, 0), 1.0), t.getNextStatesDistribution(f.getState(1, 1, 0), BWAction.BRAKE).asMap());
		// A maximum speed of 0 is refused.
		assertThrows(IllegalArgumentException.class, () -> BWMDP.makeStandardProblem(new BWMap(3, 3), 0));
	}
}
