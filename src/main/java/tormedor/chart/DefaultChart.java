/*
 * The same chart as BasicChart, except that setup adds a Grid where BasicChart adds a DataSeries.
 */
package tormedor.chart;

import java.util.Locale;

public class DefaultChart extends BasicChart {
    public DefaultChart() {
    }

    protected void setup() {
        addObject(new Grid());
        primary.setMode(0);
        addSecondary(new DataSeries());
    }

    public DefaultChart(Locale locale) {
        super(locale);
    }
}
