package bw.visualization;

import bw.BWMap;

import java.awt.Color;

/**
 * This class extends the standard viewer by adding an agent
 */
public class BWMultiAgentViewer extends BWViewer {

    private static final long serialVersionUID = 1L;

    /**
     * To deal with multiple agents, we prevent direct access to the positions of the agent(s)
     * Therefore, for the agent i :
     * the coordinate i is stored in coordinates[2i] and the coordinate j is stored in coordinates[2i+1]
     */
    protected int nbAgents;
    // Coordinates start as null, which setAgentPosition reads as no previous position to clear.
    private Integer[] coordinates;

    /**
     * Create a new viewer that also shows the agents on the positions (i_0, j_0, ... , i_n, j_n)
     * The agent i is represented as avatar(i) and placed at position (i_i, j_i)
     *
     * An exception is raised if the position is outbound
     * @param map the map
     * @param nbAgents the number of agents on the map
     */
    public BWMultiAgentViewer(BWMap map, int nbAgents){
        super(map);
        this.nbAgents = nbAgents;
        // Two slots per agent: agent 2 has i in slot 4 and j in slot 5.
        this.coordinates = new Integer[2 * this.nbAgents];
        //all agent(s) of initially placed in (0,0)
        for(int i = 0; i < this.nbAgents; i++)
            setAgentPosition(i, 0, 0);
    }

    /**
     * Return the avatar to use to represent the given agent
     * @param agent the agent id
     * @return the avatar to use to represent the agent
     */
    public static String avatar(int agent){
        //Choose capital letter starting from A as avatar
        return "" + (char) ('A' + agent);
    }

    /**
     * Get the i position of the given agent
     * @param agent the id of the agent
     * @return the i coordinate of the agent
     */
    public Integer getI(int agent){
        // Returns null until the agent is first placed; an agent id at or above nbAgents throws.
        return this.coordinates[2 * agent];
    }

    /**
     * Get the j position of the given agent
     * @param agent the id of the agent
     * @return the j coordinate of the agent
     */
    public Integer getJ(int agent) {
        return this.coordinates[2 * agent + 1];
    }

    /**
     * Set the i position of the given agent
     * NO VERIFICATION IS DONE, please be cautious !!!
     * @param agent the id of the agent
     * @param i the i coordinate of the agent
     */
    void setI(int agent, int i){
        // The value is stored even if outside the grid; the error comes later, when the grid is
        // drawn.
        this.coordinates[2 * agent] = i;
    }

    /**
     * Set the j position of the given agent
     * NO VERIFICATION IS DONE, please be cautious !!!
     * @param agent the id of the agent
     * @param j the j coordinate of the agent
     */
    void setJ(int agent, int j){
        this.coordinates[2 * agent + 1] = j;
    }

    /**
     * Set the position of the agent to desired position. The previous visual cue of the agent is removed.
     * The agent id is represented as the avatar(id)
     * Note that if the new position is the same as the current position, NOTHING should be done
     * (in particular the cell's visited state should not change)
     *
     * @param agent the id's description of the agent
     * @param i the new i position
     * @param j the new j position
     * @throws ArrayIndexOutOfBoundsException if the position is outbound
     */
    public final void setAgentPosition(int agent, int i, int j) throws ArrayIndexOutOfBoundsException {
        // Boxed Integer values are unboxed for the comparison with i and j below, after the null
        // checks.
        Integer prev_i = getI(agent);
        Integer prev_j = getJ(agent);
        // An early return keeps the avatar and the cell colours untouched when the agent does not
        // move.
        if(prev_i != null && prev_i == i && prev_j!= null && prev_j == j)
            return;
        //remove the previous position from the map, showing another agent still there if any
        if(prev_i != null && prev_j != null) {
            grid[prev_i][prev_j].setText(null);
            for(int other = 0; other < nbAgents; other++)
                if(other != agent && prev_i.equals(getI(other)) && prev_j.equals(getJ(other)))
                    grid[prev_i][prev_j].setText(avatar(other));
        }
        //Remember the current position of the agent
        setI(agent,i);
        setJ(agent,j);
        //Write the agent to the screen (may throw an ArrayIndexOutBoundsException if the position is outside the grid)
        grid[i][j].setText(avatar(agent));
    }

    /**
     * Set a given cell as visited (by letting the agent(s) draw...)
     * @param i the i position of the cell
     * @param j the j position of the cell
     * @throws ArrayIndexOutOfBoundsException if the position is outbound
     */
    public void setVisited(int i, int j)
        throws ArrayIndexOutOfBoundsException {
        //Color the background of the considered tile
        this.grid[i][j].changeColor(-32);
        //Change, if needed, the color of the text
        Color bgc = this.grid[i][j].getBackground();
        // Once the average channel drops below 128 the text turns white to stay readable; repeated
        // calls keep darkening by 32.
        if (((bgc.getRed() + bgc.getGreen() + bgc.getBlue()) / 3) < 128)
            this.grid[i][j].setForeground(Color.WHITE);
    }

}
