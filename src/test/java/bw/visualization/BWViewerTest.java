/*
 * Checks the colour BWViewer gives each cell type and how BWMultiAgentViewer moves its agent
 * labels and darkens the cells it is told were visited.
 */
package bw.visualization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bw.BWMap;
import bw.BWMap.CellType;

import java.awt.Color;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class BWViewerTest {

    /**
     * Tiles are components row by row, so cell (i,j) is at index i * width + j.
     */
    private static JLabel tile(BWViewer viewer, int i, int j) {
        return (JLabel) viewer.getComponent(i * viewer.width + j);
    }

    @Test
    void cellsAreColouredByType() {
        BWMap map = new BWMap(1, 4);
        map.setCell(0, 1, CellType.WATER);
        map.setCell(0, 2, CellType.BRIDGE);
        map.setCell(0, 3, CellType.OBJECTIVE);
        BWViewer viewer = new BWViewer(map);
        Color ground = tile(viewer, 0, 0).getBackground();
        // Ground, water and bridge colours are checked against ranges, while the objective must
        // have exactly (220, 20, 60) with white text.
        assertTrue(ground.getGreen() == 251 && ground.getRed() >= 144 && ground.getRed() <= 151, ground.toString());
        Color water = tile(viewer, 0, 1).getBackground();
        assertTrue(water.getRed() <= 65 && water.getGreen() >= 224 && water.getBlue() >= 208, water.toString());
        Color bridge = tile(viewer, 0, 2).getBackground();
        assertTrue(bridge.getRed() >= 128 && bridge.getGreen() <= 68 && bridge.getBlue() <= 18, bridge.toString());
        assertEquals(new Color(220, 20, 60), tile(viewer, 0, 3).getBackground());
        assertEquals(Color.WHITE, tile(viewer, 0, 3).getForeground());
    }

    @Test
    void agentsMoveAndVisitedCellsDarken() {
        BWMultiAgentViewer viewer = new BWMultiAgentViewer(new BWMap(3, 3), 1);
        // The single agent starts at (0,0), and its tile is labelled "A".
        assertEquals("A", tile(viewer, 0, 0).getText());
        viewer.setAgentPosition(0, 1, 2);
        // Moving the agent clears the text of its old tile to null.
        assertNull(tile(viewer, 0, 0).getText());
        assertEquals("A", tile(viewer, 1, 2).getText());
        assertEquals(1, viewer.getI(0));
        assertEquals(2, viewer.getJ(0));

        JLabel cell = tile(viewer, 1, 2);
        Color before = cell.getBackground();
        viewer.setVisited(1, 2);
        // Each visit takes 32 off every colour channel.
        assertEquals(new Color(before.getRed() - 32, before.getGreen() - 32, before.getBlue() - 32), cell.getBackground());
        // Ground is light enough to keep black text after one visit, not after two.
        assertEquals(Color.BLACK, cell.getForeground());
        viewer.setVisited(1, 2);
        // After a second visit the text turns white.
        assertEquals(Color.WHITE, cell.getForeground());
    }
}
