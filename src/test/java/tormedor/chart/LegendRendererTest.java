/*
 * Checks where a legend places its items by reading back the hotspots it registers: chart builds a
 * BasicChart with count one-value series labelled Item|i, and find scans every pixel of the chart
 * for the item's hotspot. Rows are checked to wrap before the chart's right edge and to stack
 * upward, and columns to fill downward before its bottom edge.
 */
package tormedor.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import org.junit.Test;

public class LegendRendererTest {
    static BasicChart chart(final int count) {
        BasicChart chart = new BasicChart() {
            protected void setup() {
                for (int i = 0; i < count; i++) {
                    DataSeries s = BasicChartTest.series(Color.red, 1);
                    s.label = "Item|" + i;
                    addObject(s);
                }
            }
        };
        chart.hotspotsEnabled = true;
        return chart;
    }

    /** The top left corner of the item's hotspot, after drawing the chart. */
    static Point find(BasicChart chart, int item) {
        BasicChartTest.draw(chart);
        for (int y = 0; y < chart.maxY; y++) {
            for (int x = 0; x < chart.maxX; x++) {
                // Scanning row by row from the top, the first hit is the top left corner of the
                // item's rectangle; items are compared by identity.
                if (chart.hotspots.getItemAt(x, y) == chart.legend.items[item]) {
                    return new Point(x, y);
                }
            }
        }
        return null;
    }

    @Test
    public void horizontalWrapsBeforeMaxXWithFirstRowAtBottom() {
        BasicChart chart = chart(12);
        Point first = find(chart, 0);
        // segment is the step from one item to the next in a row, and columns counts the items
        // sharing the first row.
        int segment = find(chart, 1).x - first.x;
        int columns = 1;
        while (find(chart, columns).x > first.x) {
            columns++;
        }
        int lastX = find(chart, columns - 1).x;
        int spacing = chart.legend.spacing;

        assertTrue(columns > 1);
        // The hotspot starts spacing pixels inside its item, so lastX - spacing is the last item's
        // left edge; the row must end at maxX or before, and one more item would pass it.
        assertTrue(lastX - spacing + segment <= chart.maxX);
        assertTrue(lastX - spacing + 2 * segment > chart.maxX);
        assertEquals(new Point(first.x, first.y - chart.legend.getRowHeight()),
            find(chart, columns));

        chart.legend.reversed = true;
        assertEquals(first, find(chart, 11));
    }

    @Test
    public void verticalFillsColumnsDownward() {
        BasicChart chart = chart(5);
        chart.legend.vertical = true;
        Point first = find(chart, 0);
        int row = chart.legend.getRowHeight();
        int rows = 1;
        while (find(chart, rows).x == first.x) {
            assertEquals(first.y + rows * row, find(chart, rows).y);
            rows++;
        }
        // This is the bottom of the first column's last marker; one more row would cross maxY.
        int bottom = first.y + (rows - 1) * row + chart.legend.symbolHeight;

        assertTrue(rows > 1 && rows < 5);
        assertTrue(bottom <= chart.maxY && bottom + row > chart.maxY);
        assertEquals(first.y, find(chart, rows).y);
    }

    @Test
    public void registersNoHotspotsUnlessEnabledAndClickable() {
        BasicChart chart = chart(1);
        Point first = find(chart, 0);

        chart.hotspotsEnabled = false;
        BasicChartTest.draw(chart);
        // Null here means no hotspot covers the point found while hotspots were enabled.
        assertNull(chart.hotspots.getItemAt(first.x, first.y));

        chart.hotspotsEnabled = true;
        chart.legend.clickable = false;
        BasicChartTest.draw(chart);
        assertNull(chart.hotspots.getItemAt(first.x, first.y));
    }
}
