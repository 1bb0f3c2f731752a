package tormedor.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * An area of the chart, optionally filled with a color.
 */
public class PlotSettings extends Rectangle {
    /**
     * fill color; null leaves the area unfilled
     */
    public Color color;

    /**
     * Fills exactly width by height, one pixel short of drawRect's outline on the right and
     * bottom.
     */
    public void drawBackground(Graphics g) {
        if (color != null) {
            g.setColor(color);
            g.fillRect(x, y, width, height);
        }
    }
}
