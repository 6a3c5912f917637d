// Stand-in for the UI toolkit: drawing on a canvas, done with Swing's Graphics.
package unnamed;

import java.awt.Color;

/**
 * Draws through AWT Graphics and places text by its top-left corner, adding the font ascent to y;
 * drawString ignores its last argument.
 */
public class Graphics {
    private final java.awt.Graphics g;
    private Font font = Font.getDefault();

    Graphics(java.awt.Graphics g) {
        this.g = g;
        g.setFont(font.awt);
    }

    public void setColor(int rgb) {
        g.setColor(new Color(rgb));
    }

    public void setFont(Font font) {
        this.font = font;
        g.setFont(font.awt);
    }

    public void fillRect(int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public void fillArc(int x, int y, int width, int height, int start, int arc) {
        g.fillArc(x, y, width, height, start, arc);
    }

    public void drawArc(int x, int y, int width, int height, int start, int arc) {
        g.drawArc(x, y, width, height, start, arc);
    }

    // (x, y) is the text's top-left corner
    public void drawText(String s, int x, int y) {
        g.drawString(s, x, y + font.getAscent());
    }

    public void drawString(String s, int x, int y, int anchor) {
        drawText(s, x, y);
    }
}
