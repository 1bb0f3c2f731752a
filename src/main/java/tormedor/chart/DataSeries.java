package tormedor.chart;

import java.io.Serializable;

/**
 * A labelled row of values, drawn against the scale it was added with.
 */
public class DataSeries implements Serializable {
    public String label = "";

    public double[] values = new double[0];

    public ChartStyle style = new ChartStyle();

    /**
     * Set only by addObject or addSecondary; Plot calls toY on it.
     */
    Scale scale;
}
