/*
 * Checks that BWPolicyViewer labels each cell with the character of the action that the policy
 * picks at the speed given to the viewer.
 */
package bw.visualization;

import static org.junit.jupiter.api.Assertions.assertEquals;

import bw.BWMDP;
import bw.BWMap;
import bw.maps.TinyBWMap;
import bw.mdp.BWAction;
import bw.mdp.BWState;

import javax.swing.JLabel;

import mdp.Policy;

import org.junit.jupiter.api.Test;

class BWPolicyViewerTest {

    @Test
    void eachCellShowsThePolicyActionAtTheSpeedAsked() {
        BWMap map = new TinyBWMap();
        BWMDP mdp = BWMDP.makeStandardProblem(map, 3);
        BWAction[] actions = BWAction.values();
        // The action depends on (i + j + speed) modulo the number of actions, so a wrong cell or
        // speed shows up as a different label; for example, cell (0,0) at speed 2 gets actions[2].
        Policy<BWState, BWAction> policy = Policy.asPolicy(s -> actions[(s.i + s.j + s.speed) % actions.length]);
        BWPolicyViewer viewer = new BWPolicyViewer(mdp, policy, 2);
        for (int i = 0; i < map.height; ++i) {
            for (int j = 0; j < map.width; ++j) {
                // Water caps the speed at 1.
                int speed = map.getCell(i, j) == BWMap.CellType.WATER ? 1 : 2;
                assertEquals("" + actions[(i + j + speed) % actions.length].asCharacter,
                        ((JLabel) viewer.getComponent(i * map.width + j)).getText());
            }
        }
    }
}
