package tormedor.chart;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The chart's title, and the text painter of legends.
 */
public class Title extends ChartElement {
    public String text = "";

    public Font font = new Font("SansSerif", Font.BOLD, 16);

    /**
     * Draws s in the current font and color of g, with its top at y.
     */
    public void drawString(Graphics g, int x, int y, String s) {
        // The maximum ascent turns the top into the baseline drawString expects.
        g.drawString(s, x, y + g.getFontMetrics().getMaxAscent());
    }

    /**
     * Draws the text centred in the title area.
     */
    public void drawTitle(Graphics g) {
        g.setFont(font);
        g.setColor(settings.color);

        FontMetrics metrics = g.getFontMetrics();
        int height = metrics.getMaxAscent() + metrics.getMaxDescent();

        // Text wider than the area gets a negative offset and starts left of it. The line box is
        // centred vertically in the band.
        drawString(g, titleArea.x + (titleArea.width - metrics.stringWidth(text)) / 2,
            titleArea.y + (titleArea.height - height) / 2, text);
    }

    public void draw(Graphics g) {
        drawTitle(g);
    }
}
