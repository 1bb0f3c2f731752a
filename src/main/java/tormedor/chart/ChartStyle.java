package tormedor.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.io.Serializable;
import java.util.Locale;

/**
 * Locale, color and symbol size of a chart or of one series, and the drawing of its lines and
 * symbols.
 */
public class ChartStyle implements Serializable {
    /**
     * Taken once at construction; later changes to the default locale don't reach it.
     */
    public Locale locale = Locale.getDefault();

    public Color color = Color.black;

    /**
     * diameter of the symbol drawn at each point; 0 draws none
     */
    public int symbolSize = 0;

    public void drawLine(Graphics g, int x1, int y1, int x2, int y2) {
        g.setColor(color);
        g.drawLine(x1, y1, x2, y2);
    }

    /**
     * Draws a filled circle of symbolSize centred on p.
     */
    public void drawSymbol(Graphics g, Point p) {
        if (symbolSize > 0) {
            g.setColor(color);
            // Integer halving puts an odd size half a pixel off centre; a size of 5 starts 2
            // pixels left of p.
            g.fillOval(p.x - symbolSize / 2, p.y - symbolSize / 2, symbolSize, symbolSize);
        }
    }

    public void drawMarkers(Graphics g, Point[] points) {
        for (int i = 0; i < points.length; i++) {
            drawSymbol(g, points[i]);
        }
    }
}
