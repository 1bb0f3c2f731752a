package tormedor.chart;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Clickable areas of a chart and the items they stand for.
 */
public class Hotspots implements Serializable {
    private ArrayList<Object> items = new ArrayList<Object>();

    private ArrayList<Rectangle> areas = new ArrayList<Rectangle>();

    /**
     * Keeps the item with the rectangle from..to. The points are copied, so the caller may move
     * them afterwards.
     */
    public void register(Object item, Point from, Point to) {
        items.add(item);
        // A to left of or above from gives a negative size, and contains then never matches.
        areas.add(new Rectangle(from.x, from.y, to.x - from.x, to.y - from.y));
    }

    /**
     * Returns the last registered item whose rectangle contains the point, or null.
     */
    public Object getItemAt(int x, int y) {
        // Backwards, so the later registration wins where areas overlap. contains includes the
        // left and top edges, not the right and bottom.
        for (int i = areas.size() - 1; i >= 0; i--) {
            if (areas.get(i).contains(x, y)) {
                return items.get(i);
            }
        }

        return null;
    }

    /**
     * BaseChart.draw calls this before each drawing.
     */
    void clear() {
        items.clear();
        areas.clear();
    }
}
