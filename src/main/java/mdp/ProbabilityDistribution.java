package mdp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * This interface helps in the representation of discrete probability distributions
 */
public interface ProbabilityDistribution<E> {

    /**
     * Return the set of elements for which the probability is non zero.
     * @return the set of elements for which the probability is non zero.
     */
    public Set<E> support();

    /**
     * Return the probability of the given state/element.
     * Return null or 0 if this element is not in this distribution
     *
     * @param e the given element
     * @return the probability of the given state
     */
    public Double get(E e);

    /**
     * Draw an element among the possible elements according to the underlying probability distribution
     * @param rand the random source used, for instance {@code new Random(0)}
     * @return a randomly chosen element
     */
    public default E draw(Random rand) {
        // nextDouble lies in [0,1), so with a full support summing to 1 some element always ends
        // the loop.
        double v = rand.nextDouble();
        double acc = 0.0;
        // HashSet order varies, so the element picked for a given random value can change across
        // runs, but its probability does not.
        for(E e : support()) {
            acc += get(e);
            if(v < acc)
                return e;
        }
        // Reached when the probabilities sum to less than the draw, which rounding can cause when
        // the sum is just under 1.
        throw new IllegalArgumentException("Unreachable code has been reached!" +
                "Maybe sum of probabilities was < 1 ?\ndistrib=" +
                        this +
                        "\n rand=" + v + "; acc=" + acc);
    }

    /**
     * Create a new probability distribution from a map from keys to probabilities
     * @param map the list of probabilities associated to each key
     * @param <E> the type of the keys of the probability map
     * @return a new probability distribution
     */
    public static<E> ProbabilityDistribution<E> fromMap(final Map<E,Double> map) {
        //Construct the support of the probability
        Set<E> support = new HashSet<>();
        for(Map.Entry<E,Double> entry : map.entrySet()) {
            // Zero and negative values are kept out of the support but still returned by get.
            if(entry.getValue() > 0.0) {
                support.add(entry.getKey());
            }
        }

        // The map is not copied; changing it later changes get while the support stays fixed.
        return new ProbabilityDistribution<E>() {
            @Override
            public Set<E> support() {
                return support;
            }

            @Override
            public Double get(E e) {
                return map.getOrDefault(e, 0.0);
            }
        };
    }

    /**
     * Convert the ProbabilityDistribution into a map representation of this distribution
     * The probability {@code P(E)} of E (if non null) are recorded as mappings in the following map:
     *   { E: P(E), ...}
     * @return the map representation of this distribution
     */
    public default HashMap<E,Double> asMap() {
        HashMap<E,Double> d = new HashMap<>();
        for(E e : support()) {
            double probability = get(e);
            if(probability > 0.0) {
                d.put(e,probability);
            }
        }
        return d;
    }
}
