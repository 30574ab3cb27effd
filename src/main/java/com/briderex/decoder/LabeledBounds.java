/*
 * Converts the four corner points of a decoded region from camera-frame coordinates into display
 * orientation, then into view pixels. The constructor picks a mapping from the rotation in degrees
 * and the mirrored flag. setScale then multiplies the mapped values in place by per-axis factors.
 */
package com.briderex.decoder;

import androidx.annotation.NonNull;

public class LabeledBounds {
    private static final String TAG = LabeledBounds.class.getSimpleName();

    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int x3;
    public int y3;
    public int x4;
    public int y4;

    public LabeledBounds() {}

    /**
     * Each case fills all eight fields from the matching source point, so the corner order is
     * kept. At 90 degrees without mirroring, point (100, 50) in a 640x480 frame becomes (480 - 50,
     * 100) = (430, 100).
     */
    public LabeledBounds(DecoderResultBounds bounds, int frameWidth, int frameHeight, int rotation, boolean mirrored) {
        // rotation is in degrees
        switch (rotation) {
            case 90:
                if (mirrored) {
                    x1 = frameHeight - bounds.y1;
                    x2 = frameHeight - bounds.y2;
                    x3 = frameHeight - bounds.y3;
                    x4 = frameHeight - bounds.y4;
                    // With mirroring, the new y is also flipped against the frame width, so (100,
                    // 50) becomes (430, 640 - 100) = (430, 540).
                    y1 = frameWidth - bounds.x1;
                    y2 = frameWidth - bounds.x2;
                    y3 = frameWidth - bounds.x3;
                    y4 = frameWidth - bounds.x4;
                } else {
                    x1 = frameHeight - bounds.y1;
                    x2 = frameHeight - bounds.y2;
                    x3 = frameHeight - bounds.y3;
                    x4 = frameHeight - bounds.y4;
                    y1 = bounds.x1;
                    y2 = bounds.x2;
                    y3 = bounds.x3;
                    y4 = bounds.x4;
                }
                break;
            case 180:
                // With mirroring, only y is flipped, since a horizontal mirror cancels the x flip
                // of a half turn.
                if (mirrored) {
                    x1 = bounds.x1;
                    x2 = bounds.x2;
                    x3 = bounds.x3;
                    x4 = bounds.x4;
                    y1 = frameHeight - bounds.y1;
                    y2 = frameHeight - bounds.y2;
                    y3 = frameHeight - bounds.y3;
                    y4 = frameHeight - bounds.y4;
                } else {
                    x1 = frameWidth - bounds.x1;
                    x2 = frameWidth - bounds.x2;
                    x3 = frameWidth - bounds.x3;
                    x4 = frameWidth - bounds.x4;
                    y1 = frameHeight - bounds.y1;
                    y2 = frameHeight - bounds.y2;
                    y3 = frameHeight - bounds.y3;
                    y4 = frameHeight - bounds.y4;
                }
                break;
            case 270:
                // With mirroring, the axes are only swapped, so (100, 50) becomes (50, 100).
                if (mirrored) {
                    x1 = bounds.y1;
                    x2 = bounds.y2;
                    x3 = bounds.y3;
                    x4 = bounds.y4;
                    y1 = bounds.x1;
                    y2 = bounds.x2;
                    y3 = bounds.x3;
                    y4 = bounds.x4;
                } else {
                    x1 = bounds.y1;
                    x2 = bounds.y2;
                    x3 = bounds.y3;
                    x4 = bounds.y4;
                    y1 = frameWidth - bounds.x1;
                    y2 = frameWidth - bounds.x2;
                    y3 = frameWidth - bounds.x3;
                    y4 = frameWidth - bounds.x4;
                }
                break;
            case 0:
                // Mirroring at 0 degrees flips only x: (100, 50) in a 640-wide frame becomes (540,
                // 50).
                if (mirrored) {
                    x1 = frameWidth - bounds.x1;
                    x2 = frameWidth - bounds.x2;
                    x3 = frameWidth - bounds.x3;
                    x4 = frameWidth - bounds.x4;
                    y1 = bounds.y1;
                    y2 = bounds.y2;
                    y3 = bounds.y3;
                    y4 = bounds.y4;
                } else {
                    x1 = bounds.x1;
                    x2 = bounds.x2;
                    x3 = bounds.x3;
                    x4 = bounds.x4;
                    y1 = bounds.y1;
                    y2 = bounds.y2;
                    y3 = bounds.y3;
                    y4 = bounds.y4;
                }
                break;
            // Any other value, such as -90 or 360, copies the points unchanged and ignores
            // mirrored.
            default:
                x1 = bounds.x1;
                x2 = bounds.x2;
                x3 = bounds.x3;
                x4 = bounds.x4;
                y1 = bounds.y1;
                y2 = bounds.y2;
                y3 = bounds.y3;
                y4 = bounds.y4;
        }
    }

    /**
     * Compound assignment multiplies in float and casts back to int, truncating toward zero: 430 *
     * 2.25 = 967.5 stores 967. A second call scales the already scaled values again.
     */
    public void setScale(float width_scale, float height_scale) {
        x1 *= width_scale;
        x2 *= width_scale;
        x3 *= width_scale;
        x4 *= width_scale;
        y1 *= height_scale;
        y2 *= height_scale;
        y3 *= height_scale;
        y4 *= height_scale;
    }

    @NonNull
    @Override
    public String toString() {
        // Points are space-separated and each is comma-joined, for example "430,100 540,100
        // 540,160 430,160".
        return x1 + "," + y1 + " " + x2 + "," + y2 + " " + x3 + "," + y3 + " " + x4 + "," + y4;
    }
}
