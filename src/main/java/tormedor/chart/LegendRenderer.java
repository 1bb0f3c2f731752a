/*
 * Draws a legend. Each item shows a line sample, a symbol and markers in its style, followed by
 * its label with '|' shown as a space. Items are laid out in rows or columns that stay within the
 * owner's maxX or maxY. Both methods start at the screen point of the origin offset by spacing,
 * and they step by a segment width from getItemWidth and a row height from getRowHeight. When
 * clickable and the owner has hotspots enabled, each item's marker box is registered with
 * owner.hotspots.
 */
package tormedor.chart;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * renders legends horizontally or vertically
 *
 */
public class LegendRenderer extends ChartBase implements Labelled {
    /**
     * Lays items out in rows that stack upward: the first row sits lowest and each wrap moves up
     * one row height.
     */
    protected synchronized void drawHorizontal(Graphics g) {
            int itemCount = getItemCount(); // number of legend elements

            g.setFont(font);

            FontMetrics metrics = g.getFontMetrics();
            int halfHeight = metrics.getMaxAscent() / 2;
            int segmentWidth = getItemWidth(itemCount, metrics);
            int markerWidth = (int) (symbolWidth * scaleX);
            int markerHeight = (int) (symbolHeight * scaleY);
            int horizontalMargin = (int) (spacing * scaleX);

            Point anchor = ChartBase.toScreenPoint(originX + spacing, originY + spacing);
            Point corner = new Point(anchor.x + markerWidth, anchor.y + markerHeight);

            int initialX = anchor.x;

            // Counts the segments that fit before maxX, with one trailing margin allowed past it.
            // For example, maxX 600, anchor.x 20, margin 10 and segmentWidth 118 give 590/118 = 5
            // columns. Clamping to 1 also keeps the division and modulo below from dividing by
            // zero.
            int columns = (owner.maxX - anchor.x + horizontalMargin)/segmentWidth;
            if (columns<1) columns=1;

            // topRow is the index of the top row. For example, 8 items in 4 columns gives 8/4 = 2,
            // and an exact fit drops it to 1, so there are 2 rows, indexed 0 and 1.
            int topRow=itemCount/columns;
            if (itemCount%columns==0) topRow--;
            // Pushes the first row down by topRow rows, so that the upward wraps end with the last
            // row at the anchor. With no items, topRow becomes -1, but the loops draw nothing.
            int initialY = topRow*getRowHeight();

            anchor.translate(0, initialY);
            corner.translate(0, initialY);

            if (!reversed) {
                for (int i = 0; i < itemCount; i++) {
                	// Wraps when the next segment would pass maxX. With the numbers above, the
                	// fifth item at x 492 gives 492-10+118 = 600 and still fits, while the sixth
                	// at 610 wraps. The i!=0 test keeps even an oversized first item on the first
                	// row.
                	if (anchor.x - horizontalMargin + segmentWidth > owner.maxX && i!=0) {
                            anchor.x = initialX;
                            corner.x = initialX + markerWidth;
                            anchor.translate(0,-getRowHeight());
                            corner.translate(0,-getRowHeight());
                     }


                    items[i].style.drawLine(g, anchor.x, anchor.y + halfHeight,
                        anchor.x + markerWidth, anchor.y + halfHeight);

                    Point center = new Point(anchor.x + markerWidth / 2, anchor.y + halfHeight);

                    items[i].style.drawSymbol(g, center);

                    Point[] points = new Point[1];
                    points[0] = center;

                    items[i].style.drawMarkers(g, points);

                    // Only the marker box from anchor to corner becomes clickable; the label text
                    // is not part of it.
                    if (clickable && (owner.hotspotsEnabled)) {
                        owner.hotspots.register(items[i], anchor, corner);
                    }

                    g.setColor(labelColor);
                    // The label starts one scaled spacing to the right of the marker box, and its
                    // y is the top of the box.
                    textPainter.drawString(g,
                        corner.x + horizontalMargin, anchor.y,
                        items[i].label.replace('|', ' '));
                    anchor.translate(segmentWidth, 0);
                    corner.translate(segmentWidth, 0);
                }
            } else {

                // Items are drawn in reverse order. As in the forward loop, the first item never
                // wraps.
                for (int i = itemCount-1; i >= 0; i--) {
                    // The wrap test is the same as in the forward loop, so the reversed order
                    // fills the same grid positions, starting with the last item.
                    if ((anchor.x - horizontalMargin + segmentWidth) > owner.maxX && i!=itemCount-1) {
                        anchor.x = initialX;
                        corner.x = initialX + markerWidth;
                        anchor.translate(0,-getRowHeight());
                        corner.translate(0,-getRowHeight());
                    }

                    items[i].style.drawLine(g, anchor.x, anchor.y + halfHeight,
                        anchor.x + markerWidth, anchor.y + halfHeight);

                    Point center = new Point(anchor.x + markerWidth / 2, anchor.y + halfHeight);

                    items[i].style.drawSymbol(g, center);

                    Point[] points = new Point[1];
                    points[0] = center;

                    items[i].style.drawMarkers(g, points);

                    if (clickable && (owner.hotspotsEnabled)) {
                        owner.hotspots.register(items[i], anchor, corner);
                    }

                    g.setColor(labelColor);
                    textPainter.drawString(g,
                        corner.x + horizontalMargin, anchor.y,
                        items[i].label.replace('|', ' '));
                    anchor.translate(segmentWidth, 0);
                    corner.translate(segmentWidth, 0);
                }
            }
    }

    /**
     * Lays items out top to bottom in columns. When the next marker box would pass maxY, drawing
     * returns to the first row's y and moves one segment to the right.
     */
    protected synchronized void drawVertical(Graphics g) {

            g.setFont(font);

            FontMetrics metrics = g.getFontMetrics();
            int halfHeight = metrics.getMaxAscent() / 2;

            int itemCount = getItemCount();
            int segmentWidth = getItemWidth(itemCount, metrics);
            int rowSpacing = getRowHeight();
            int markerWidth = (int) (symbolWidth * scaleX);
            int markerHeight = (int) (symbolHeight * scaleY);
            int horizontalMargin = (int) (spacing * scaleX);
            Point anchor = ChartBase.toScreenPoint(originX + spacing, originY + spacing);
            Point corner = new Point(anchor.x + markerWidth,
                    anchor.y + markerHeight);
            int offsetY = anchor.y;

            if (!reversed) {
                for (int i = 0; i < itemCount; i++) {
                    items[i].style.drawLine(g, anchor.x, anchor.y + halfHeight,
                            anchor.x + markerWidth, anchor.y + halfHeight);
                    Point center = new Point(anchor.x + markerWidth / 2, anchor.y +
                            halfHeight);
                    items[i].style.drawSymbol(g, center);

                    Point[] points = new Point[1];
                    points[0] = center;
                    items[i].style.drawMarkers(g, points);

                    if (clickable && (owner.hotspotsEnabled)) {
                        owner.hotspots.register(items[i], anchor, corner);
                    }

                    g.setColor(labelColor);
                    // Unlike the horizontal layout, the gap between marker and label is a fixed 2
                    // pixels rather than the scaled spacing.
                    textPainter.drawString(g, corner.x + 2, anchor.y,
                            items[i].label.replace('|', ' '));
                    anchor.translate(0, rowSpacing);
                    corner.translate(0, rowSpacing);

                    // The test uses the bottom of the next item's box. With offsetY 20, rowSpacing
                    // 40, markerHeight 10 and maxY 300, items sit at y 20 to 260 and the eighth
                    // item's corner.y of 310 starts a new column, which matches the seven rows
                    // computed in the reversed branch.
                    if (corner.y > owner.maxY) {
                        anchor.y = offsetY;
                        corner.y = anchor.y + markerHeight;
                        anchor.translate(segmentWidth, 0);
                        corner.translate(segmentWidth, 0);
                    }
                }
            } else {

                // rowsPerColumn is the number of rows that fit, clamped to the range 1 to itemCount.
                // Example: maxY 300, offsetY 20, rowSpacing 40 gives 7.
                int rowsPerColumn=(owner.maxY-offsetY)/rowSpacing;
                if (rowsPerColumn==0) rowsPerColumn=1;

                // With fewer items than fit, the column is shortened so that the upward filling
                // ends exactly at the top row.
                if (rowsPerColumn>itemCount) {
                    rowsPerColumn=itemCount;
                }

                // The first item goes to the bottom row of the column and later items climb
                // upward, so each column reads in reverse order from top to bottom.
                anchor.y=offsetY+(rowsPerColumn-1)*rowSpacing;
                corner.y=anchor.y+markerHeight;

                for (int i = 0; i < itemCount; i++) {
                    items[i].style.drawLine(g, anchor.x, anchor.y + halfHeight,
                        anchor.x + markerWidth, anchor.y + halfHeight);

                    Point center = new Point(anchor.x + markerWidth / 2, anchor.y +
                            halfHeight);

                    items[i].style.drawSymbol(g, center);

                    Point[] points = new Point[1];
                    points[0] = center;

                    items[i].style.drawMarkers(g, points);

                    if (clickable && (owner.hotspotsEnabled)) {
                        owner.hotspots.register(items[i], anchor, corner);
                    }

                    g.setColor(labelColor);
                    textPainter.drawString(g,
                        corner.x + 2, anchor.y,
                        items[i].label.replace('|', ' '));

                    anchor.translate(0,-rowSpacing);
                    corner.translate(0,-rowSpacing);

                    // Stepping above the top row restarts at the bottom row of the next column. In
                    // the example with seven rows, item 7 lands at the bottom of the second
                    // column.
                    if (anchor.y < offsetY) {
                        anchor.y=offsetY+(rowsPerColumn-1)*rowSpacing;
                        corner.y=anchor.y+markerHeight;
                        anchor.translate(segmentWidth,0);
                        corner.translate(segmentWidth,0);
                    }
                }
            }
    }
}
