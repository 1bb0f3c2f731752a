import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.image.RenderedImage;
import java.io.File;
import java.util.Locale;
import javax.imageio.ImageIO;
import tormedor.chart.DataSeries;
import tormedor.chart.DefaultChart;
import tormedor.chart.RotatedTextRenderer;

/**
 * Draws a chart with a French-formatted series, a legend and a title into a PNG, writes a caption
 * upward beside it, and prints the label of the legend item under a point of its marker.
 *
 * Run: mvn -q -B package -DskipTests && xvfb-run -a java -cp target/classes examples/ChartExample.java chart.png
 */
public class ChartExample extends DefaultChart {
    public ChartExample(Locale locale) {
        super(locale);
    }

    /**
     * Order matters: addObject hands the series whatever primary scale is set so far, and a legend
     * gets only the series added before it.
     */
    protected void setup() {
        DataSeries sales = new DataSeries();
        // The legend measures this label with '|' counted as a space.
        sales.label = "Ventes|2026";
        sales.values = new double[] {12.5, 47.25, 33.0, 81.75, 64.5};
        sales.style.color = Color.blue;
        sales.style.symbolSize = 6;
        addObject(sales);
        super.setup();
        title.text = "Ventes par trimestre";
    }

    public static void main(String[] args) throws Exception {
        ChartExample chart = new ChartExample(Locale.FRANCE);
        chart.getPlot().setShowValues(true);
        chart.getPlot().setFractionDigits(1);
        // Set before draw, which clears the hotspots and lets the legend register them again.
        chart.hotspotsEnabled = true;

        Frame frame = new Frame();
        // Makes the frame displayable; createImage returns null for a frame that isn't.
        frame.addNotify();
        Image image = frame.createImage(640, 480);
        chart.draw(image.getGraphics());
        // x 625 lies in the right margin: at 640 wide the plot ends at 60 + 520 = 580.
        new RotatedTextRenderer(frame).drawText("tormedor.chart", 625, 300, 90, image);
        ImageIO.write((RenderedImage) image, "png", new File(args[0]));

        // The first legend item's marker starts 5 pixels right of and below the legend's origin,
        // which is 30 pixels below the plot, itself 40 pixels down and 350 high at this size.
        DataSeries item = (DataSeries) chart.hotspots.getItemAt(70, 40 + 350 + 30 + 8);
        // The point is (70, 428), inside the 20 by 8 marker that starts at (65, 425).
        System.out.println(item.label);
        frame.dispose();
    }
}
