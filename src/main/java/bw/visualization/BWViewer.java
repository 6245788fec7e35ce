package bw.visualization;

import bw.BWMap;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;

import visualization.Tile;
import visualization.Viewer;

public class BWViewer extends Viewer {
    private static final long serialVersionUID = 1L;
    /**
     * Map associated to this viewer
     */
    protected BWMap map;

    /**
     * Create viewer with no labels
     * @param map the map to display
     */
    public BWViewer(BWMap map) {
        // Unlabeled by default.
        this(map, false);
    }

    /**
     * Create viewer
     * Each cell is colored according to its type
     * @param map the map
     * @param labeled if true, numbers are added to label rows and columns
     */
    public BWViewer(BWMap map, boolean labeled){
        super(map.height, map.width, labeled);
        this.map = map;
        //init all tiles in the grid of the associated color
        for(int i = 0; i < map.height;++i)
            for(int j=0; j < map.width; ++j){
                // Colours are drawn at random per cell, so two viewers of the same map do not look
                // identical.
                BWViewer.initCell(grid[i][j], map.getCell(i,j));
            }
    }

    //private helper to init cells
    private static final void initCell(Tile cell, BWMap.CellType cellType){
        //The chosen foreground and background colors
        Color bg;
        Color fg;
        switch (cellType){
            //shades of light green
            case GROUND:
                fg = Color.BLACK;
                // Only red varies for ground; the bounds for green and blue are equal, so those
                // channels are fixed.
                bg =  new Color(ThreadLocalRandom.current().nextInt(144, 151+1),
                        ThreadLocalRandom.current().nextInt(251, 251+1),
                        ThreadLocalRandom.current().nextInt(152, 152+1));
                break;
            //shades of browns
            case BRIDGE:
                fg = Color.WHITE;
                bg = new Color(ThreadLocalRandom.current().nextInt(128, 138+1),
                        ThreadLocalRandom.current().nextInt(64, 68+1),
                        ThreadLocalRandom.current().nextInt(16, 18+1));
                break;
            //shades of light blue
            case WATER:
                fg = Color.BLACK;
                bg = new Color(ThreadLocalRandom.current().nextInt(64, 65+1),
                        ThreadLocalRandom.current().nextInt(224, 225+1),
                        ThreadLocalRandom.current().nextInt(208, 209+1));
                break;
            //crimson
            case OBJECTIVE:
                fg = Color.WHITE;
                // The objective is the only fixed colour, so it stands out from the random shades.
                bg =  new Color(220, 20, 60);
                break;
            // Any cell type added later must get a case here or building the viewer fails.
            default:
                //As this is unreachable, an exception is raised if reached..
                throw new IllegalStateException("Unreachable code has been reached");
        }
        cell.setForeground(fg);
        cell.setInitialBackground(bg);
    }
}
