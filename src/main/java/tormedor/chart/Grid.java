package tormedor.chart;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Horizontal lines across the plot area at the scale's inner ticks.
 */
public class Grid extends ChartElement {
    public void draw(Graphics g) {
        g.setColor(Color.lightGray);

        // Only the inner lines, 1 to TICKS - 1, since the frame covers the edges. For a 350
        // height: offsets 70, 140, 210, 280.
        for (int i = 1; i < Scale.TICKS; i++) {
            int y = plotArea.y + i * plotArea.height / Scale.TICKS;
            g.drawLine(plotArea.x, y, plotArea.x + plotArea.width, y);
        }
    }
}
