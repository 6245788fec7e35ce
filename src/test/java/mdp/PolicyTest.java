/*
 * Checks MapPolicy lookup with and without a default action, and that Policy.asPolicy turns a
 * function into a policy.
 */
package mdp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class PolicyTest {

    @Test
    void mapPolicyGivesSetActionsThenTheDefault() {
        // The constructor argument is the action given to any state that was never set.
        MapPolicy<String, String> policy = new MapPolicy<>("wait");
        policy.setAction("shore", "sail");
        assertEquals("sail", policy.get("shore"));
        assertEquals("wait", policy.get("elsewhere"));
    }

    @Test
    void unmappedStateWithoutDefaultThrows() {
        MapPolicy<String, String> policy = new MapPolicy<>();
        policy.setAction("shore", "sail");
        // With no default, asking for an unset state throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> policy.get("elsewhere"));
    }

    @Test
    void asPolicyAppliesTheFunction() {
        assertEquals(6, Policy.<Integer, Integer>asPolicy(state -> state * 2).get(3));
    }
}
