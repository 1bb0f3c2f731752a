package tormedor.chart;

import java.awt.Graphics;
import java.awt.Point;
import java.util.List;

/**
 * Draws the grid and the chart's series, each value in the middle of its column across the plot
 * area, at the height its series' scale gives it.
 */
public class Plot extends ChartElement {
    boolean gridHidden;

    Grid grid;

    List<DataSeries> data;

    public void draw(Graphics g) {
        if ((grid != null) && !gridHidden) {
            grid.draw(g);
        }

        for (DataSeries s : data) {
            // An empty series draws nothing, and the division below is never reached.
            int count = s.values.length;
            Point[] points = new Point[count];

            for (int i = 0; i < count; i++) {
                // Column middles: 520 wide with 5 values puts x at 52, 156, 260, 364 and 468 past
                // plotArea.x.
                points[i] = new Point(plotArea.x + (2 * i + 1) * plotArea.width / (2 * count),
                    s.scale.toY(s.values[i]));

                if (i > 0) {
                    s.style.drawLine(g, points[i - 1].x, points[i - 1].y, points[i].x,
                        points[i].y);
                }
            }

            // After the lines, so the markers sit on top of them.
            s.style.drawMarkers(g, points);

            if (showValues) {
                g.setColor(s.style.color);

                for (int i = 0; i < count; i++) {
                    g.drawString(formatValue(s.values[i]), points[i].x, points[i].y - gap);
                }
            }
        }
    }
}
