package tormedor.chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.Serializable;

/**
 * Draws text at an arbitrary angle by rendering it unrotated off screen, then mapping pixels into
 * a rotated image.
 */
public class RotatedTextRenderer implements Serializable {

    // component which will use the RotatedTextRenderer
    private Component component;
    private Color color;
    private Font font;
    private transient Image buffer;


    /**
     * Create a RotatedTextRenderer to draw text.
     *
     * @param component base component upon which rotated text will be drawn
     */
    public RotatedTextRenderer(Component component) {
        this.component = component;
        color = null;
        font = null;
    }


    /**
     * To draw the "text" at a given "angle" at a given location ("x", "y" at the destination
     * image). It rotates the text around the point ("rotx", "roty").
     *
     * @param text text to be drawn
     *
     * @param x x coordinate of lower left corner of the text computed for unrotated text
     *
     * @param y y coordinate of lower left corner of the text computed for unrotated text
     *
     * @param rotx the x-coordinate of the origin of the rotation
     *
     * @param roty the y-coordinate of the origin of the rotation
     *
     * @param angle rotate text by "angle" degrees, counter-clockwise.
     *
     * @param image the destination image drawn with this rotated text
     */
   private void drawRotatedText(String text, int x, int y, int rotx, int roty, int angle, Image image) {
        // sanity checks
        if (text == null || image == null) {
            return;
        }

        // Negated because screen y grows downward, so a counter-clockwise angle needs a negative
        // math angle.
        double radians = -Math.PI * angle / 180.0d;

        Graphics imageGraphics = image.getGraphics();

        // if font was not set, use the font at the destination image
        if (font == null) {
            // Font and color fallbacks are kept in the fields, so later calls reuse them.
            font = imageGraphics.getFont();
        }

        // if color was not set, use the color at the destination image
        if (color == null) {
            color = imageGraphics.getColor();
        }

        // if nothing was set at the destination as well, use black
        if (color == null) {
            color = Color.black;
        }

        Rectangle unrotRect = measureText(text, x, y, 0, font);

        int loc_x = unrotRect.x;
        int loc_y = unrotRect.y;
        int w = unrotRect.width;
        int h = unrotRect.height;

        // Text that measures empty, such as "", leaves nothing to draw.
        if (w <= 0 || h <= 0) {
            imageGraphics.dispose();
            return;
        }

        Rectangle rotRect;

        if (angle == 0) {
            rotRect = unrotRect;
        } else {
            rotRect = rotateBounds(unrotRect, rotx, roty, radians);
        }

        int rot_x = rotRect.x;
        int rot_y = rotRect.y;
        int rot_w = rotRect.width;
        int rot_h = rotRect.height;

        // createImage returns null while the component is not displayable; an image of its own
        // serves then.
        buffer = component.createImage(w, h);
        if (buffer == null) {
            buffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        }

        Graphics bufferGraphics = buffer.getGraphics();

        // track colors of given text color and rotated text color 
        // for later extraction
        int[] rotPixels;
        int[] textPixels;
        int rotColor = color.getRGB();
        // Text is drawn in black off screen so that lit pixels can be spotted by an exact RGB
        // match.
        int textColor = Color.black.getRGB();

        // draw text normally on non-rotated buffer
        bufferGraphics.setColor(Color.black);

        bufferGraphics.setFont(font);

        // Shifts the text so the measured rectangle's top-left maps to buffer pixel (0,0).
        bufferGraphics.drawString(text, x - loc_x, y - loc_y);

        // grab all of the pixels from the buffer, 1D indexing
        textPixels = new int[w * h];

        PixelGrabber grabText = new PixelGrabber(buffer, 0, 
                                                 0, w, h,
                                                 textPixels, 
                                                 0, w);

        try {
            grabText.grabPixels();
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            bufferGraphics.dispose();
            imageGraphics.dispose();
            return;
        }

        // 1D indexing for the rotated pixels as well
        rotPixels = new int[rot_w * rot_h];

        int i = 0;

        // now, we have an array of pixels of unrotated text.
        // so, let's copy the unrotated color to the rotated color
        for (int y0 = rot_y; y0 < rot_y + rot_h; y0++) {
            for (int x0 = rot_x; x0 < rot_x + rot_w; x0++) {

                // for color at(x0,y0): inverse rotate from origin (rotx,roty)
                // get same color in rotated image as original

                int x1 = (int)(0.5 + (x0 - rotx) * Math.cos( -radians) - 
                               (y0 - roty) * Math.sin( -radians) + rotx);

                int y1 = (int)(0.5 + (x0 - rotx) * Math.sin( -radians) + 
                               (y0 - roty) * Math.cos( -radians) + roty);

                // now shift for location and find index for buffer
                x1 = x1 - loc_x;
                y1 = y1 - loc_y;

                // only index inside of buffer; if the unrotated text has color,
                // then color the rotated pixel with rotated color
                if ((x1 >= 0) && (y1 >= 0) && (x1 < w) && (y1 < h)
                        && textPixels[y1 * w + x1] == textColor) {
                    rotPixels[i] = rotColor;
                }

                // increment inner loop counter
                i = i + 1;

            }
        }

        buffer = component.createImage( new MemoryImageSource(rot_w, rot_h, 
            ColorModel.getRGBdefault(), rotPixels, 0, rot_w));

        // draw rotated text buffer onto the destination at specified location
        imageGraphics.drawImage(buffer, rot_x, rot_y, null);

        bufferGraphics.dispose();
        imageGraphics.dispose();
    }


    /**
     * To draw the "text" at a given "angle" at a given location ("x", "y" at the destination
     * image). It rotates the text around the point ("x", "y").
     *
     * @param text - the text to be drawn
     *
     * @param x - x coordinate of lower left corner of the text computed for unrotated text
     *
     * @param y - y coordinate of lower left corner of the text computed for unrotated text
     *
     * @param angle - to rotate the text by "angle" degrees, counter-clockwise.
     *
     * @param image - the destination image drawn with this rotated text.
     */
     public void drawText(String text, int x, int y, int angle, Image image) {
        // rotx and roty default to x and y specified in arguments
        int rotx = x;
        int roty = y;

        drawRotatedText(text, x, y, rotx, roty, angle, image);
    }


    /**
     * Return a Rectangle of the bounds of the text, after it is rotated
     *
     * @param text text to be drawn
     *
     * @param x x coordinate of lower left corner of the text computed for unrotated text 
     *
     * @param y y coordinate of lower left corner of the text computed for unrotated text 
     *
     * @param rotx the x-coordinate of the origin of the rotation 
     *
     * @param roty the y-coordinate of the origin of the rotation
     *
     * @param angle rotate text by "angle" degrees, counter-clockwise. 
     *
     * @param font font in which to find ascent height above the baseline
     *
     * @return a Rectangle giving the bounds of the (rotated) text
     */
    private Rectangle measureText(String text, int x, int y, int rotx, int roty, int angle, Font font) {
        Rectangle unrotRect = new Rectangle();

        FontMetrics fm = component.getFontMetrics(font);

        int descent = fm.getMaxDescent();
        int ascent = fm.getMaxAscent();

        unrotRect.x = x;
        // This Font variant's box is ascent tall and sits descent lower than the FontMetrics
        // variant's.
        unrotRect.y = y - ascent + descent;
        unrotRect.width = fm.stringWidth(text);
        unrotRect.height = ascent;

        // now get new bounds after rotating unrotRect
        if (angle != 0) {
            unrotRect = rotateBounds(unrotRect, rotx, roty, -Math.PI * angle / 180.0d);
        }

        return unrotRect;
    }


    /**
     * Return a Rectangle of the bounds of the text, after it is rotated
     *
     * @param text text to be drawn
     * @param x x coordinate of lower left corner of the text computed for unrotated text
     * @param y y coordinate of lower left corner of the text computed for unrotated text
     * @param rotx the x-coordinate of the origin of the rotation
     * @param roty the y-coordinate of the origin of the rotation
     * @param angle rotate text by "angle" degrees, counter-clockwise.
     * @param fm FontMetrics in which to find ascent and descent
     *
     * @return a Rectangle giving the bounds of the (rotated) text
     */
     private Rectangle measureText(String text, int x, int y, int rotx, int roty, int angle, FontMetrics fm) {
        Rectangle unrotRect = new Rectangle();

        int descent = fm.getMaxDescent();
        int ascent = fm.getMaxAscent();

        unrotRect.x = x;
        unrotRect.y = y - (ascent + descent);
        unrotRect.width = fm.stringWidth(text);  
        unrotRect.height = ascent + descent;

        // now get new bounds after rotating unrotRect
        if (angle != 0) {
            unrotRect = rotateBounds(unrotRect, rotx, roty, -Math.PI * angle / 180.0d);
        }

        return unrotRect;
    }


    /**
     * Return a Rectangle of the bounds of the text, after it is rotated
     * around its lower left corner
     * @param text - the text to be drawn
     * @param x - x coordinate of lower left corner of the text computed for unrotated text
     * @param y - y coordinate of lower left corner of the text computed for unrotated text
     * @param angle - rotate text by "angle" degrees, counter-clockwise.
     * @param font font in which to find ascent height above the baseline
     * @return a Rectangle giving the bounds of the (rotated) text
     *
     */
    private Rectangle measureText(String text, int x, int y, int angle, Font font) {
        // rotate around (x, y)
        int rotx = x;
        int roty = y;

        return measureText(text, x, y, rotx, roty, angle, font);
    }


    /**
     * Return a Rectangle of the bounds of the text, after it is rotated
     * around its lower left corner
     *
     * @param text text to be drawn
     * @param x x coordinate of lower left corner of the text computed for unrotated text
     * @param y y coordinate of lower left corner of the text computed for unrotated text
     * @param angle rotate text by "angle" degrees, counter-clockwise.
     * @param fm FontMetrics in which to find ascent and descent
     *
     * @return a Rectangle giving the bounds of the (rotated) text
     *
     */
    protected Rectangle measureText(String text, int x, int y, int angle, FontMetrics fm) {
        // rotate around (x, y)
        int rotx = x;
        int roty = y;

        return measureText(text, x, y, rotx, roty, angle, fm);
    }


    /**
     * Mutates and returns originalRect itself. Takes all four corners rotated about (rotx, roty)
     * and returns the integer bounding box.
     */
    private Rectangle rotateBounds(Rectangle originalRect, int rotx, int roty, double radians) {
        // the given rectangle receives the rotated bounds
        Rectangle rotRect = originalRect;

        // rotate each of the four corners of the original bounding box
        // and keep the outer most coordinates
        double minx, maxx, miny, maxy;

        double x0, y0, x1, y1;

        x0 = (originalRect.x - rotx) * Math.cos( radians) - 
             (originalRect.y - roty) * Math.sin( radians);

        y0 = (originalRect.x - rotx) * Math.sin( radians) + 
             (originalRect.y - roty) * Math.cos( radians);

        minx = x0;
        maxx = x0;
        miny = y0;
        maxy = y0;

        // Width and height minus 1 address the last pixel inside the rectangle, matching the +1
        // when sizes are rebuilt below.
        x1 = (originalRect.x + originalRect.width - 1 - rotx) * Math.cos( 
                                                                          radians) - 
             (originalRect.y - roty) * Math.sin( radians);

        y1 = (originalRect.x + originalRect.width - 1 - rotx) * Math.sin( 
                                                                          radians) + 
             (originalRect.y - roty) * Math.cos( radians);

        if (x1 < minx) {
            minx = x1;
        }

        if (x1 > maxx) {
            maxx = x1;
        }

        if (y1 < miny) {
            miny = y1;
        }

        if (y1 > maxy) {
            maxy = y1;
        }

        x0 = (originalRect.x - rotx) * Math.cos( radians) - 
             (originalRect.y + originalRect.height - 1 - roty) * 
             Math.sin( radians);

        y0 = (originalRect.x - rotx) * Math.sin( radians) + 
             (originalRect.y + originalRect.height - 1 - roty) * 
             Math.cos( radians);

        if (x0 < minx) {
            minx = x0;
        }

        if (x0 > maxx) {
            maxx = x0;
        }

        if (y0 < miny) {
            miny = y0;
        }

        if (y0 > maxy) {
            maxy = y0;
        }

        x1 = (originalRect.x + originalRect.width - 1 - rotx) * 
             Math.cos( radians) - 
             (originalRect.y + originalRect.height - 1 - roty) * 
             Math.sin( radians);

        y1 = (originalRect.x + originalRect.width - 1 - rotx) * 
             Math.sin( radians) + 
             (originalRect.y + originalRect.height - 1 - roty) * 
             Math.cos( radians);

        if (x1 < minx) {
            minx = x1;
        }

        if (x1 > maxx) {
            maxx = x1;
        }

        if (y1 < miny) {
            miny = y1;
        }

        if (y1 > maxy) {
            maxy = y1;
        }

        // now get new bounding box for rotated text
        rotRect.x = (int) minx + rotx;
        rotRect.y = (int) miny + roty;
        rotRect.width = (int)(maxx - minx + 1);
        rotRect.height = (int)(maxy - miny + 1);

        return rotRect;
    }

    /**
     * set the default color
     *
     * @param color
     *              color to use if not otherwise specified
     */
    void setColor(Color color) {
        this.color = color;
    }

    /**
     * set the default font
     *
     * @param font
     *              font to use if not otherwise specified
     */
    void setFont(Font font) {
        this.font = font;
    }
}
