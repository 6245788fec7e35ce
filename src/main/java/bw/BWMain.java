package bw;

import bw.maps.IslandsBWMap;
import bw.maps.SeveralBridgesBWMap;
import bw.maps.SmallBWMap;
import bw.maps.TinyBWMap;
import bw.mdp.BWAction;
import bw.mdp.BWState;
import bw.visualization.BWPolicyViewer;

import java.util.List;
import java.util.Random;

import mdp.MapPolicy;

/**
 * Start of Bridge World: shows a random policy on a map and runs agents that follow it.
 */
public class BWMain {
	/** The highest speed of the ship. */
	public static final int MAX_SPEED = 3;

	/**
	 * Starts the program.
	 * @param args [map] [agents] [delay]: map is tiny, small, bridges or islands (default tiny),
	 * agents their number (default 2), delay the milliseconds between steps (default 500;
	 * negative waits for Enter)
	 */
	public static void main(String[] args) {
		BWMap map;
		int agents;
		int delay;
		try {
			// Both numbers are parsed inside the try, so a non-numeric count or delay gets the
			// usage line and exit code 2, the same as an unknown map.
			agents = args.length > 1 ? Integer.parseInt(args[1]) : 2;
			delay = args.length > 2 ? Integer.parseInt(args[2]) : 500;
			switch (args.length > 0 ? args[0] : "tiny") {
				case "tiny": map = new TinyBWMap(); break;
				case "small": map = new SmallBWMap(); break;
				case "bridges": map = new SeveralBridgesBWMap(); break;
				case "islands": map = new IslandsBWMap(); break;
				default: throw new IllegalArgumentException("unknown map");
			}
		} catch (IllegalArgumentException e) {
			// NumberFormatException is an IllegalArgumentException too.
			System.err.println("usage: java -jar bridge-world.jar [tiny|small|bridges|islands] [agents] [delay]");
			System.exit(2);
			// System.exit does not end the method as far as the compiler can tell, so this return
			// is what leaves map, agents and delay definitely assigned below.
			return;
		}
		BWMDP mdp = BWMDP.makeStandardProblem(map, MAX_SPEED);
		Random random = new Random();
		// Every state gets an action drawn at random.
		List<BWAction> actions = mdp.actions();
		MapPolicy<BWState, BWAction> policy = new MapPolicy<>();
		for (BWState state : mdp.states()) {
			policy.setAction(state, actions.get(random.nextInt(actions.size())));
		}
		// Only speed 1 is shown, although the policy holds an action for every speed.
		new BWPolicyViewer(mdp, policy, 1).showFrame("Bridge world policy (speed 1)");
		BWSimulation simulation = new BWSimulation(mdp);
		for (int k = 0; k < agents; ++k) {
			// nextInt excludes its bound, so MAX_SPEED + 1 makes every speed from 0 to MAX_SPEED
			// possible.
			simulation.addAgent(policy::get, mdp.getStateFactory().getState(random.nextInt(map.height),
					random.nextInt(map.width), random.nextInt(MAX_SPEED + 1)));
		}
		simulation.run(delay);
	}
}
