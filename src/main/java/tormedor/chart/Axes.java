package tormedor.chart;

import java.awt.Graphics;

/**
 * The frame around the plot area.
 */
public class Axes extends ChartElement {
    /**
     * drawRect covers width + 1 by height + 1 pixels, so the right and bottom lines lie on
     * plotArea.x + width and plotArea.y + height.
     */
    public void draw(Graphics g) {
        g.setColor(settings.color);
        g.drawRect(plotArea.x, plotArea.y, plotArea.width, plotArea.height);
    }
}
