/*
 * Paints a chart as a stack of layers, each drawn over the ones before it: the base-class drawing,
 * background, frame, the scales that are enabled, the chart area, the foreground, and then the
 * title if enabled. addElements builds the parts in a fixed sequence and calls the overridable
 * setup after prepare and before the Plot is added.
 */
package tormedor.chart;

import java.awt.Graphics;
import java.util.Locale;

public class BasicChart extends BaseChart {
    boolean showGrid = true;

    public BasicChart() {
    }

    public void draw(Graphics g) {
        if (g == null) {
            return;
        }

        super.draw(g);

        background.drawBackground(g);
        frame.draw(g);

        if (showPrimary) {
            primary.drawScale(g);
        }

        if (showSecondary) {
            secondary.drawScale(g);
        }

        chartArea.draw(g);

        super.drawForeground(g);

        if (showTitle) {
            title.drawTitle(g);
        }
    }

    public Plot getPlot() {
        return (Plot) chartArea;
    }

    protected void setup() {
        addObject(new DataSeries());
        primary.setMode(0);
        addSecondary(new DataSeries());
    }

    protected void addElements() {
        initialize();
        addObject(new Axes());
        addObject(new Scale());
        prepare();
        setup();
        addObject(new Plot());
        addObject(new LegendRenderer());
        setChartSize(640, 480);
    }

    public void setShowGrid(boolean show) {
       showGrid=show;
       // The cast throws ClassCastException if chartArea holds anything other than a Plot, and by
       // then showGrid has already changed.
       Plot plot = (Plot) chartArea;
        if (show) {
            plot.gridHidden=false;
        } else {
        	plot.gridHidden=true;
        }
    }

    public BasicChart(Locale locale) {
        super(locale);
    }
}
