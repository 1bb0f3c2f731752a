/*
 * Holds settings shared by drawable chart parts and turns numbers into text. formatValue uses the
 * explicit format when one is set. Otherwise it uses a number format built on first use from
 * settings.locale, falling back to the JVM default locale. setLocale and setFractionDigits replace
 * or adjust that built format, so the result depends on the order in which they are called.
 */
package tormedor.chart;

import java.awt.Graphics;
import java.io.Serializable;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 *  Base class for chart elements.
 *
 */
public abstract class ChartElement implements Serializable {
    protected Axes xAxis;

    protected ChartStyle settings;

    protected PlotSettings plotArea;

    protected PlotSettings titleArea;

    protected Title[] series;

    protected int gap = 0;

    protected int columnCount = 1;

    protected boolean showValues = false;

    /**
     * number of fraction digits used when formatting values
     */
    protected int fractionDigits = 2;

    /**
     * optional format for values, used instead of the number format when set
     */
    protected Format format = null;

    NumberFormat numberFormat;

    public abstract void draw(Graphics g);

    protected String formatValue(double v) {
        if (format != null) {
            return format.format(v);
        } else {
            // Built only when first needed, so settings must be assigned by then because its
            // locale is read from it.
            if (numberFormat == null) {
                loadDefaultFormat();
            }

            return numberFormat.format(v);
        }
    }

    public void setGap(int g) {
        gap = g;
    }

    /**
     * select the number format by code: 2 France, 1 US, 0 default locale
     */
    public void setLocale(int code) {
        // Codes other than 0, 1 and 2 leave the current number format unchanged.
        if (code == 2) {
            numberFormat = NumberFormat.getNumberInstance(Locale.FRANCE);
        }

        if (code == 1) {
            numberFormat = NumberFormat.getNumberInstance(Locale.US);
        }

        if (code == 0) {
            numberFormat = NumberFormat.getNumberInstance();
        }
    }

    /**
     * set decimal digits for formatting
     */
    public void setFractionDigits(int d) {
        fractionDigits = d;

        // A NumberFormat given as the explicit format gets the same fixed digit count, so values
        // round alike on both paths.
        if ((format != null) && (format instanceof NumberFormat)) {
            ((NumberFormat) format).setMinimumFractionDigits(d);
            ((NumberFormat) format).setMaximumFractionDigits(d);
        }

        if (numberFormat == null) {
            loadDefaultFormat();
        }

        // A fixed count pins the minimum and maximum digits, so d=2 formats 3.14159 as 3.14 and 3
        // as 3.00 in US style. -1 replaces the format with a fresh default-locale one with default
        // digits, which discards any locale chosen by setLocale.
        if (d != -1) {
            numberFormat.setMinimumFractionDigits(d);
            numberFormat.setMaximumFractionDigits(d);
        } else {
            numberFormat = NumberFormat.getInstance();
        }
    }

    public void setFormat(Format f) {
        format = f;
    }

    public void setShowValues(boolean s) {
        showValues = s;
    }

    protected boolean visible = true;

    private void loadDefaultFormat() {
        try {
            numberFormat = NumberFormat.getInstance(settings.locale);
        } catch (MissingResourceException mre) {
            System.out.println(
                "locale unavailable, using default locale instead");
            numberFormat = NumberFormat.getInstance();
        }
    }
}
