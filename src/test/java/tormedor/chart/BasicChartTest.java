/*
 * Checks how a BasicChart and a DefaultChart draw onto a 640 by 480 RGB image, reading single
 * pixels at positions taken from the chart's own plot area and scales; the static helpers are also
 * used by the legend test.
 */
package tormedor.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class BasicChartTest {
    static BufferedImage draw(BasicChart chart) {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        chart.draw(image.getGraphics());
        return image;
    }

    static DataSeries series(Color color, double... values) {
        DataSeries s = new DataSeries();
        s.style.color = color;
        s.values = values;
        return s;
    }

    @Test
    public void drawsLayersAndSeriesOnTheirScales() {
        BasicChart chart = new BasicChart() {
            protected void setup() {
                super.setup();
                addObject(series(Color.red, 50, 50));
                addSecondary(series(Color.blue, 50, 50));
                // Each series keeps the scale object it was added with, so raising the secondary
                // max after addSecondary still applies: toY(50) then lies a quarter of the plot
                // height above the bottom rather than half, keeping the red and blue pixels apart.
                secondary.max = 200;
                title.text = "Title";
            }
        };
        PlotSettings plot = chart.plotArea;
        BufferedImage image = draw(chart);

        assertEquals(Color.white.getRGB(), image.getRGB(plot.x + 1, plot.y + 1));
        assertEquals(Color.black.getRGB(), image.getRGB(plot.x, plot.y + 100));
        assertEquals(Color.black.getRGB(), image.getRGB(plot.x + plot.width, plot.y + 100));
        // Both series are flat, so each line runs along the row that toY(50) gives on its own
        // scale.
        assertEquals(Color.red.getRGB(), image.getRGB(320, chart.primary.toY(50)));
        assertEquals(Color.blue.getRGB(), image.getRGB(320, chart.secondary.toY(50)));
        boolean titleShown = false;
        for (int x = 200; x < 440; x++) {
            for (int y = 0; y < 40; y++) {
                titleShown |= image.getRGB(x, y) == Color.black.getRGB();
            }
        }
        assertTrue(titleShown);

        // Drawing with a null Graphics must return without throwing.
        chart.draw(null);
    }

    @Test
    public void gridShowsInDefaultChartUntilHidden() {
        DefaultChart chart = new DefaultChart();
        int x = chart.plotArea.x + 10;
        // This is the row where Grid draws its topmost line, at i = 1.
        int y = chart.plotArea.y + chart.plotArea.height / Scale.TICKS;

        assertEquals(Color.lightGray.getRGB(), draw(chart).getRGB(x, y));
        chart.setShowGrid(false);
        assertEquals(Color.white.getRGB(), draw(chart).getRGB(x, y));
        assertEquals(Color.white.getRGB(), draw(new BasicChart()).getRGB(x, y));
    }
}
