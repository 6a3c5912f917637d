/*
 * Checks the graph screen by painting the plotter into an image and counting pixels of a colour:
 * green for the plotted function, red for markers. Commands are pressed by their labels, and
 * plotter state is read through its getters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class GraphScreenTest {
    // How many pixels of the graph, as it is drawn now, have the colour
    static int pixels(GraphCalculator calc, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            Screens.window().validate();
            calc.plotter.peer.paint(image.getGraphics());
        });
        int count = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if ((image.getRGB(x, y) & 0xffffff) == rgb)
                    count++;
        return count;
    }

    @Test
    public void plotDrawsTheTypedFunction() throws Exception {
        GraphCalculator calc = Screens.start();
        Screens.click("xButton", "powButton", "twoButton", "minusButton", "twoButton", "plotButton");
        assertSame(calc.plotter.peer, Screens.window().getContentPane());
        assertEquals("x^2-2", ((FunctionAnalyzer) calc.plotter.getFunctions().get(0)).getExpression());
        assertTrue(pixels(calc, 0x00ff00) > 300);
        Screens.click("Back", "plotButton");
        // Plotting the same text again adds no second entry.
        assertEquals(1, calc.plottedFunctions.size());

        Screens.click("Help");
        assertEquals(calc.graphHelpText, Screens.text("TextArea"));
        Screens.click("Button");
        assertSame(calc.plotter.peer, Screens.window().getContentPane());
        Screens.click("Back");
        assertEquals("Main", Screens.shown());

        Screens.click("plusButton", "plotButton");
        // x^2-2+ ends in an operator, so plotting opens the error dialog.
        assertEquals("ErrorDialog", Screens.shown());
    }

    @Test
    public void markerCommandsToggle() throws Exception {
        GraphCalculator calc = Screens.start();
        Screens.click("xButton", "powButton", "twoButton", "plotButton");
        // No red until Roots is on; each marker command toggles its flag, so a second press turns
        // it off.
        assertEquals(0, pixels(calc, 0xff0000));
        Screens.click("Roots");
        assertTrue(pixels(calc, 0xff0000) > 0);
        Screens.click("Extrema", "Inflection points");
        assertTrue(calc.plotter.isShowRoots() && calc.plotter.isShowExtrema() && calc.plotter.isShowInflections());
        Screens.click("Roots", "Extrema", "Inflection points");
        assertFalse(calc.plotter.isShowRoots() || calc.plotter.isShowExtrema() || calc.plotter.isShowInflections());

        FunctionList both = new FunctionList(2);
        both.add(new FunctionAnalyzer("x^2"));
        both.add(new FunctionAnalyzer("x+2"));
        calc.plotter.setFunctions(both);
        // With all markers off nothing is red; Intersections marks where x^2 and x+2 cross.
        assertEquals(0, pixels(calc, 0xff0000));
        Screens.click("Intersections");
        assertTrue(pixels(calc, 0xff0000) > 0);

        // tracing the second function, then plotting one function again
        for (int i = 0; i < 2; i++)
            SwingUtilities.invokeAndWait(() -> calc.plotter.keyPressed('3'));
        Screens.click("Back", "plotButton");
        // After keyPressed, plotting one function must still draw it in green.
        assertTrue(pixels(calc, 0x00ff00) > 300);
    }
}
