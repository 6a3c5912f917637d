// Stand-in for the UI toolkit: the device's font, measured with Swing.
package unnamed;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/**
 * Measures text with AWT font metrics; the default font is fixed at 12-point plain sans-serif.
 */
public class Font {
    private static final Font defaultFont = new Font(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 12));
    final java.awt.Font awt;
    private final FontMetrics metrics;

    Font(java.awt.Font awt) {
        this.awt = awt;
        metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(awt);
    }

    public static Font getDefault() {
        return defaultFont;
    }

    public int getHeight() {
        return metrics.getHeight();
    }

    public int charWidth(char c) {
        return metrics.charWidth(c);
    }

    public int stringWidth(String s) {
        return metrics.stringWidth(s);
    }

    int getAscent() {
        return metrics.getAscent();
    }
}
