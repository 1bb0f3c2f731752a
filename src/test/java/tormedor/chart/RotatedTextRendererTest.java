/*
 * Checks that RotatedTextRenderer draws text along its angle and copes with empty text and with a
 * frame never made displayable, measuring which pixels of an image change.
 */
package tormedor.chart;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class RotatedTextRendererTest {
    /** The bounds of the pixels that drawText changes in a fresh image of the frame. */
    static Rectangle drawn(Frame frame, int angle) {
        // addNotify made the frame displayable, so createImage returns an image; pixel (0,0) is
        // read before drawing and taken as the background.
        BufferedImage image = (BufferedImage) frame.createImage(200, 200);
        int background = image.getRGB(0, 0);
        new RotatedTextRenderer(frame).drawText("Rotated text", 100, 100, angle, image);
        Rectangle bounds = null;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // bounds grows to cover every changed pixel and stays null if nothing was drawn.
                if (image.getRGB(x, y) != background) {
                    if (bounds == null) {
                        bounds = new Rectangle(x, y, 1, 1);
                    } else {
                        bounds.add(new Rectangle(x, y, 1, 1));
                    }
                }
            }
        }
        return bounds;
    }

    @Test
    public void drawsTextAlongItsAngle() {
        Frame frame = new Frame();
        frame.addNotify();
        try {
            Rectangle flat = drawn(frame, 0);
            Rectangle upward = drawn(frame, 90);
            assertTrue(flat.width > flat.height);
            assertTrue(upward.height > upward.width);
        } finally {
            // dispose releases the native resources that addNotify created.
            frame.dispose();
        }
    }

    @Test
    public void skipsEmptyTextAndDrawsThroughAComponentNotYetDisplayable() {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        RotatedTextRenderer renderer = new RotatedTextRenderer(new Frame());
        // The empty string is drawn first; the lit count only shows that the second, rotated call
        // drew something.
        renderer.drawText("", 100, 100, 0, image);
        renderer.drawText("Rotated text", 100, 100, 90, image);
        int lit = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                lit += image.getRGB(x, y) == image.getRGB(0, 0) ? 0 : 1;
            }
        }
        assertTrue(lit > 0);
    }
}
