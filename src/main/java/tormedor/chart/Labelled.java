package tormedor.chart;

/**
 * Marks chart elements that label the chart's series, such as legends.
 */
public interface Labelled {
}
