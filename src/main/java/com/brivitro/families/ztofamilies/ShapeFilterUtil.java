package com.brivitro.families.ztofamilies;

import com.briderex.decoder.LabeledBounds;

/**
 * Keeps or drops a decoded code by its box: by its slant against the chosen orientation, and by
 * its width on screen against the share of the screen's width that a code must fill.
 */
public class ShapeFilterUtil {
    /** How far from level or upright, in degrees, a code's box may lean. */
    private static final double MAX_SLANT = 20;

    private BarOrientation orientation;

    public void setOrientation(BarOrientation orientation) {
        this.orientation = orientation;
    }

    public boolean checkShape(LabeledBounds bounds) {
        if (orientation == null || orientation == BarOrientation.None) {
            return true;
        }
        if (bounds == null) {
            return false;
        }
        double angle = Math.abs(Math.toDegrees(Math.atan2(bounds.y2 - bounds.y1, bounds.x2 - bounds.x1))) % 90;
        return angle <= MAX_SLANT || angle >= 90 - MAX_SLANT;
    }

    /** True when the code is at least proportion of the view's width wide (a proportion of 0 keeps all). */
    public boolean checkProportion(LabeledBounds bounds, int viewWidth, int viewHeight, float proportion,
            float widthScale, float heightScale) {
        if (proportion <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return true;
        }
        if (bounds == null) {
            return false;
        }
        int minX = Math.min(Math.min(bounds.x1, bounds.x2), Math.min(bounds.x3, bounds.x4));
        int maxX = Math.max(Math.max(bounds.x1, bounds.x2), Math.max(bounds.x3, bounds.x4));
        int minY = Math.min(Math.min(bounds.y1, bounds.y2), Math.min(bounds.y3, bounds.y4));
        int maxY = Math.max(Math.max(bounds.y1, bounds.y2), Math.max(bounds.y3, bounds.y4));
        float width = Math.max((maxX - minX) / widthScale, (maxY - minY) / heightScale);
        return width >= proportion * viewWidth;
    }
}
