/*
 * Drives the functions list reached from the Main menu: two functions are plotted and the list
 * opened, then boxes are ticked and buttons pressed. Results are read from the calculator's
 * fields, from the painted graph's pixels and from the name of the screen shown. Each case starts
 * the program anew through Screens.start, and the settings case checks that choices made on one
 * visit show again on the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import org.junit.Test;

public class FunctionsScreenTest {
    // Plots x^2 and x+2 from Main and opens the functions list
    static GraphCalculator twoPlottedThenList() throws Exception {
        GraphCalculator calc = Screens.start();
        Screens.click("xButton", "powButton", "twoButton", "plotButton", "Back", "acButton");
        // acButton reset the field, so x+2 is typed on its own and gets its own box; menu entry 7
        // opens the list.
        Screens.click("xButton", "plusButton", "twoButton", "plotButton", "Back", "Menu");
        Screens.choose("MultiList", 7);
        return calc;
    }

    /**
     * Whether the named box or radio button is selected.
     */
    static boolean ticked(String name) throws Exception {
        return ((AbstractButton) Screens.find(name)).isSelected();
    }

    @Test
    public void plotDrawsTheTickedFunctionsTogether() throws Exception {
        GraphCalculator calc = twoPlottedThenList();
        Screens.tick("x^2");
        Screens.tick("x+2");
        Screens.click("FunctionsPlotButton");
        assertSame(calc.plotter.peer, Screens.window().getContentPane());
        // Both functions are painted, the first in green and the second in magenta, each over 300
        // pixels.
        assertTrue(GraphScreenTest.pixels(calc, 0x00ff00) > 300);
        assertTrue(GraphScreenTest.pixels(calc, 0xff00ff) > 300);
        Screens.click("Back");
        assertEquals("FunctionsForm", Screens.shown());
        Screens.click("BackButton");
        assertEquals("Main", Screens.shown());
    }

    @Test
    public void intersectionsNeedTwoTicked() throws Exception {
        twoPlottedThenList();
        Screens.tick("x^2");
        Screens.click("IntersectionsButton");
        // One ticked function is not enough; the dialog's button leads back to the list with x^2
        // still ticked, so ticking x+2 makes two.
        assertEquals("ErrorDialog", Screens.shown());
        Screens.click("Button");
        assertEquals("FunctionsForm", Screens.shown());

        Screens.tick("x+2");
        Screens.click("IntersectionsButton");
        // x^2 = x+2 gives x^2-x-2 = (x+1)(x-2) = 0, so the intersections -1 and 2 are listed.
        assertEquals("x=-1.0\nx=2.0\n", AnalyseScreenTest.solve("-5", "5"));
        assertEquals("Intersections", Screens.text("RootsLabel"));
        Screens.click("BackButton");
        assertEquals("FunctionsForm", Screens.shown());
    }

    @Test
    public void deleteRemovesTheTicked() throws Exception {
        GraphCalculator calc = twoPlottedThenList();
        Screens.tick("x+2");
        Screens.click("DeleteButton");
        // Deleting drops x+2 from plottedFunctions, so plotting afterwards gives the plotter only
        // x^2.
        assertEquals(1, calc.plottedFunctions.size());
        Screens.tick("x^2");
        Screens.click("FunctionsPlotButton");
        assertEquals(1, calc.plotter.getFunctions().size());
        assertEquals("x^2", ((FunctionAnalyzer) calc.plotter.getFunctions().get(0)).getExpression());
    }

    @Test
    public void settingsChooseTheLanguageAndVibration() throws Exception {
        GraphCalculator calc = Screens.start();
        Screens.click("Menu");
        Screens.choose("MultiList", 8);
        // German is chosen last and the vibration box was clicked once, so it ends on.
        Screens.click("RadioButtonGerman", "VibrateCheckBox", "RadioButtonFrench", "RadioButtonGerman", "Back");
        assertTrue(calc.vibrate);
        Screens.click("xButton", "Menu");
        Screens.choose("MultiList", 0);
        // Menu entry 0 opens the analysis screen, whose labels must now be German.
        AnalyseScreenTest.solve("-1", "1");
        assertEquals("Gefunden", Screens.text("FoundLabel"));
        assertEquals("Nullstellen", Screens.text("RootsLabel"));
        Screens.click("BackButton", "Menu");

        Screens.choose("MultiList", 8);
        // Opening the settings again shows the kept choices, and clicking the box changes
        // calc.vibrate at once, without Back.
        assertTrue(ticked("RadioButtonGerman") && !ticked("RadioButtonFrench") && ticked("VibrateCheckBox"));
        Screens.click("VibrateCheckBox");
        assertTrue(!calc.vibrate);
    }

    @Test
    public void helpAndAboutGoBackToMain() throws Exception {
        GraphCalculator calc = Screens.start();
        // The graph's Help is visited first; menu entry 9 must show helpText and entry 10 the
        // about text.
        Screens.click("plotButton", "Help", "Button", "Back", "Menu");
        Screens.choose("MultiList", 9);
        assertEquals(calc.helpText, Screens.text("TextArea"));
        Screens.click("Button");
        assertEquals("Main", Screens.shown());

        Screens.click("Menu");
        Screens.choose("MultiList", 10);
        assertEquals("Graph Calculator 1.0", Screens.text("TextArea"));
        Screens.click("Button");
        assertEquals("Main", Screens.shown());
    }
}
