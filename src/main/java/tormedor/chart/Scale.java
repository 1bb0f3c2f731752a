package tormedor.chart;

import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A value scale beside the plot area: mode 0 stands on its left edge, mode 1 on its right edge.
 */
public class Scale extends ChartElement {
    static final int TICKS = 5;

    public double min = 0;

    public double max = 100;

    int mode;

    public void setMode(int m) {
        mode = m;
    }

    /**
     * Maps min..max onto the plot area's bottom..top.
     */
    int toY(double v) {
        // min lands on the bottom edge, max on the top; with 0..100 and a plot at y 40, 350 high,
        // 50 gives 215. Values outside min..max fall outside the area.
        return plotArea.y + plotArea.height - (int) ((v - min) * plotArea.height / (max - min));
    }

    /**
     * Draws a tick and a label at each of the TICKS + 1 values, outside the edge, the label gap
     * pixels further out.
     */
    public void drawScale(Graphics g) {
        g.setColor(settings.color);

        FontMetrics metrics = g.getFontMetrics();
        int edge = (mode == 0) ? plotArea.x : plotArea.x + plotArea.width;
        // Ticks point away from the plot; any mode other than 0 counts as the right edge.
        int tick = (mode == 0) ? -5 : 5;

        for (int i = 0; i <= TICKS; i++) {
            double v = min + i * (max - min) / TICKS;
            int y = toY(v);
            String label = formatValue(v);
            // On the left the label is right-aligned, ending gap pixels before the tick.
            int x = edge + tick + ((mode == 0) ? -gap - metrics.stringWidth(label) : gap);

            g.drawLine(edge, y, edge + tick, y);
            // Half the ascent below y centres the label roughly on its tick.
            g.drawString(label, x, y + metrics.getAscent() / 2);
        }
    }

    public void draw(Graphics g) {
        drawScale(g);
    }
}
