package tormedor.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds a chart's elements and joins them: every element shares the chart's settings, plot area
 * and title area.
 */
public abstract class BaseChart implements Serializable {
    /**
     * These three objects are shared by reference with every joined element; assigning a new
     * object here would leave the elements on the old one.
     */
    protected ChartStyle settings = new ChartStyle();

    protected PlotSettings plotArea = new PlotSettings();

    protected PlotSettings titleArea = new PlotSettings();

    protected PlotSettings background;

    protected Axes frame;

    protected Scale primary;

    protected Scale secondary;

    protected ChartElement chartArea;

    protected Grid grid;

    protected ChartBase legend;

    protected Title title;

    protected ArrayList<DataSeries> series = new ArrayList<DataSeries>();

    protected boolean showPrimary = true;

    protected boolean showSecondary = false;

    protected boolean showTitle = true;

    public boolean hotspotsEnabled = false;

    public Hotspots hotspots = new Hotspots();

    public int maxX;

    public int maxY;

    /**
     * addElements runs from the constructor, before a subclass's own field initializers, so it
     * can't rely on them.
     */
    public BaseChart() {
        addElements();
    }

    public BaseChart(Locale locale) {
        settings.locale = locale;
        addElements();
    }

    protected abstract void addElements();

    /**
     * Clears the hotspots; the legend registers them again as it draws.
     */
    public void draw(Graphics g) {
        hotspots.clear();
    }

    protected void drawForeground(Graphics g) {
        legend.draw(g);
    }

    protected void initialize() {
        // background is never joined; setChartSize sizes it, so initialize must run first.
        background = new PlotSettings();
        background.color = Color.white;
        title = new Title();
        join(title);
    }

    protected void prepare() {
        secondary = new Scale();
        // Mode 1 puts this scale on the plot area's right edge.
        secondary.setMode(1);
        join(secondary);
    }

    private void join(ChartElement e) {
        e.settings = settings;
        e.plotArea = plotArea;
        e.titleArea = titleArea;
    }

    /**
     * Joins an element and gives it its place in the chart by its type. A legend takes the
     * series added so far as its items.
     */
    public void addObject(Object o) {
        if (o instanceof ChartElement) {
            join((ChartElement) o);
        }

        // Each type keeps only the last one added, except series, which accumulate.
        if (o instanceof Axes) {
            frame = (Axes) o;
        } else if (o instanceof Scale) {
            primary = (Scale) o;
        } else if (o instanceof DataSeries) {
            ((DataSeries) o).scale = primary;
            // The series keeps the primary scale current now; a Scale added later doesn't reach
            // it.
            series.add((DataSeries) o);
        } else if (o instanceof Grid) {
            grid = (Grid) o;
        } else if (o instanceof Plot) {
            Plot plot = (Plot) o;
            // The grid is read once, so a Grid added after the plot isn't drawn by it. The series
            // list is shared, so later series are drawn.
            plot.grid = grid;
            plot.data = series;
            chartArea = plot;
        } else if (o instanceof ChartBase) {
            legend = (ChartBase) o;
            legend.owner = this;
            // A snapshot: series added after the legend are left out, including addSecondary ones.
            legend.items = series.toArray(new DataSeries[series.size()]);
        }
    }

    public void addSecondary(DataSeries s) {
        s.scale = secondary;
        series.add(s);
        showSecondary = true;
    }

    /**
     * Lays out the chart: a title band on top, the plot area with room for the scales, and the
     * legend below the plot.
     */
    public void setChartSize(int width, int height) {
        // At 640 by 480: title band 640 by 40, plot (60, 40, 520, 350), legend origin (60, 420).
        // background and legend must already exist.
        maxX = width;
        maxY = height;
        background.setBounds(0, 0, width, height);
        titleArea.setBounds(0, 0, width, 40);
        plotArea.setBounds(60, 40, width - 120, height - 130);
        legend.originX = plotArea.x;
        legend.originY = plotArea.y + plotArea.height + 30;
    }
}
