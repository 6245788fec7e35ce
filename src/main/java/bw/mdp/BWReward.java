package bw.mdp;

import mdp.Reward;

/**
 * The reward depends only on the type of the cell being left; the action and the next state are
 * ignored.
 */
public class BWReward implements Reward<BWState, BWAction> {
    private double groundCost;
    private double waterCost;
    private double objReward;

    /**
     * Build the reward function
     * @param groundCost the (positive) cost of moving on a ground cell
     * @param waterCost the (positive) cost of moving on a water cell
     * @param objReward the (positive) reward for reaching the objective
     */
    public BWReward(double groundCost, double waterCost, double objReward){
        this.groundCost = groundCost;
        this.waterCost = waterCost;
        this.objReward = objReward;
    }
    @Override
    public double getReward(BWState currentState, BWAction action, BWState nextState) {
        double ret;
        switch (currentState.type) {
            case GROUND:
                // Costs are given as positive numbers and negated here, so every ground or water
                // step lowers the return.
                ret = -groundCost;
                break;
            case WATER:
                ret = -waterCost;
                break;
            case OBJECTIVE:
                // The objective pays its reward when the ship acts from it, not when it enters it.
                ret = objReward;
                break;
            case BRIDGE:
                ret = 0;
                break;
            default:
                ret = 0;
        }
        return ret;
    }

}
