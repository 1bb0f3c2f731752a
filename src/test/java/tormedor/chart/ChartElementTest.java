/*
 * Checks how the plot of a DefaultChart formats values: the chart's locale, locale codes, fraction
 * digits and an explicit format.
 */
package tormedor.chart;

import static org.junit.Assert.assertEquals;

import java.text.NumberFormat;
import java.util.Locale;
import org.junit.Test;

public class ChartElementTest {
    /**
     * JUnit builds a new test instance for each test, so each one starts from a French plot with
     * nothing set.
     */
    private final Plot plot = new DefaultChart(Locale.FRANCE).getPlot();

    @Test
    public void usesTheChartsLocaleWhenNothingIsSet() {
        assertEquals("2,346", plot.formatValue(2.3456));
        assertEquals("2.346", new DefaultChart(Locale.US).getPlot().formatValue(2.3456));
    }

    @Test
    public void selectsLocaleByCode() {
        plot.setLocale(1);
        assertEquals("2.346", plot.formatValue(2.3456));
        plot.setLocale(2);
        assertEquals("2,346", plot.formatValue(2.3456));
    }

    @Test
    public void setsFractionDigits() {
        plot.setFractionDigits(1);
        assertEquals("2,3", plot.formatValue(2.3456));
        plot.setFractionDigits(-1);
        // The expected text comes from the JVM default locale, so this check holds on any machine.
        assertEquals(NumberFormat.getInstance().format(2.3456), plot.formatValue(2.3456));
    }

    @Test
    public void explicitFormatWinsAndTakesTheFractionDigits() {
        plot.setLocale(2);
        plot.setFormat(NumberFormat.getInstance(Locale.US));
        plot.setFractionDigits(2);
        assertEquals("2.35", plot.formatValue(2.3456));
    }
}
