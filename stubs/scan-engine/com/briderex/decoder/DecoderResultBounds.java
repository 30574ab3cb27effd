// Stand-in for the native bar code decoder's box of a decoded code (com.briderex.decoder), which
// the decoder's native library fills; neither is served. Its four corners are in frame pixels.
package com.briderex.decoder;

public class DecoderResultBounds {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int x3;
    public int y3;
    public int x4;
    public int y4;
}
