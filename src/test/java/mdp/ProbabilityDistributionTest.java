/*
 * Checks a ProbabilityDistribution built from a map. Zero-probability entries drop out of support
 * and asMap, and absent keys read 0. Draws follow the weights, and a draw that lands beyond the
 * total mass throws.
 */
package mdp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ProbabilityDistributionTest {

    @Test
    void supportGetAndAsMapKeepOnlyPositiveProbabilities() {
        Map<String, Double> map = new HashMap<>();
        map.put("a", 0.25);
        map.put("b", 0.75);
        // A zero weight is put in the input so the test can show that it is left out of support
        // and asMap.
        map.put("never", 0.0);
        ProbabilityDistribution<String> d = ProbabilityDistribution.fromMap(map);
        assertEquals(Set.of("a", "b"), d.support());
        assertEquals(0.0, d.get("absent"));
        assertEquals(Map.of("a", 0.25, "b", 0.75), d.asMap());
    }

    @Test
    void drawPicksByProbability() {
        ProbabilityDistribution<String> d = ProbabilityDistribution.fromMap(Map.of("a", 0.25, "b", 0.75));
        // The fixed seed makes the run repeatable; 20000 draws of a 0.25 outcome have a standard
        // deviation near 0.003, so the 0.02 tolerance is wide.
        Random random = new Random(42);
        int draws = 20000;
        int a = 0;
        for (int k = 0; k < draws; ++k) {
            if (d.draw(random).equals("a"))
                ++a;
        }
        assertEquals(0.25, a / (double) draws, 0.02);
    }

    @Test
    void drawFailsWhenProbabilitiesSumToLessThanOne() {
        ProbabilityDistribution<String> d = ProbabilityDistribution.fromMap(Map.of("a", 0.5));
        // nextDouble is forced to 0.75, beyond the 0.5 mass of the only outcome, so draw finds
        // nothing to return and throws.
        Random high = new Random() {
            @Override
            public double nextDouble() {
                return 0.75;
            }
        };
        assertThrows(IllegalArgumentException.class, () -> d.draw(high));
    }
}
