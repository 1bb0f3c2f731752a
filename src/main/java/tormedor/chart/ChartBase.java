package tormedor.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Base class of legends: a marker and a label for each of the chart's series.
 */
public abstract class ChartBase extends ChartElement {
    public BaseChart owner;

    /**
     * Empty until a chart's addObject fills it.
     */
    protected DataSeries[] items = new DataSeries[0];

    protected Font font = new Font("SansSerif", Font.PLAIN, 12);

    protected Color labelColor = Color.black;

    protected Title textPainter = new Title();

    protected int symbolWidth = 20;

    protected int symbolHeight = 8;

    protected int spacing = 5;

    protected double scaleX = 1;

    protected double scaleY = 1;

    protected int originX;

    protected int originY;

    /**
     * layout: items in columns when true, in rows otherwise
     */
    public boolean vertical;

    public boolean reversed;

    /**
     * whether items register hotspots when the owner has them enabled
     */
    public boolean clickable = true;

    public void draw(Graphics g) {
        if (vertical) {
            drawVertical(g);
        } else {
            drawHorizontal(g);
        }
    }

    protected abstract void drawVertical(Graphics g);

    protected abstract void drawHorizontal(Graphics g);

    protected int getItemCount() {
        return items.length;
    }

    /**
     * Width of one item: the marker with spacing on both sides, and the widest of the first count
     * labels.
     */
    protected int getItemWidth(int count, FontMetrics m) {
        int widest = 0;

        for (int i = 0; i < count; i++) {
            // Labels must not be null, and count must not exceed items.length.
            widest = Math.max(widest, m.stringWidth(items[i].label.replace('|', ' ')));
        }

        // At scale 1: 20 + 2 * 5 = 30 pixels for the marker, plus the widest label.
        return (int) ((symbolWidth + 2 * spacing) * scaleX) + widest;
    }

    protected int getRowHeight() {
        // At scale 1: max(8, 12) + 5 = 17 pixels.
        return (int) ((Math.max(symbolHeight, font.getSize()) + spacing) * scaleY);
    }

    static Point toScreenPoint(int x, int y) {
        return new Point(x, y);
    }
}
