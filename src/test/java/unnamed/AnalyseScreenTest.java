/*
 * Drives the calculator screen by screen through the Screens helper, clicking named components,
 * typing into fields and choosing menu entries. The tests check what the analysis dialogs show for
 * f(x) = x^3-3x, and how invalid input and gaps in the domain are reported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnalyseScreenTest {
    // Types x^3-3x on Main and opens the menu's entry
    static GraphCalculator cubicThen(int entry) throws Exception {
        // Menu entries follow onMenuListMultiListAction: 0 roots, 1 extrema, 2 inflections, 3
        // derivatives, 4 integral, 5 value table, 6 value at x.
        GraphCalculator calc = Screens.start();
        Screens.click("xButton", "powButton", "threeButton", "minusButton", "threeButton", "xButton", "Menu");
        Screens.choose("MultiList", entry);
        return calc;
    }

    static String solve(String from, String to) throws Exception {
        // Runs on IntervalResultDialog; Screens.await waits for the results because solving runs
        // on its own thread.
        Screens.enter("FromIntervalTextField", from);
        Screens.enter("ToIntervalTextField", to);
        Screens.click("CalculateButton");
        Screens.await("ResultDialog");
        return Screens.text("ResultList");
    }

    @Test
    public void menuChecksTheFunctionFirst() throws Exception {
        Screens.start();
        // "+*" is not a function, so the menu's error dialog appears, and its button returns to
        // Main.
        Screens.click("plusButton", "multiplyButton", "Menu");
        Screens.choose("MultiList", 0);
        assertEquals("ErrorDialog", Screens.shown());
        Screens.click("Button");
        assertEquals("Main", Screens.shown());
    }

    @Test
    public void intervalDialogFindsRootsExtremaAndInflections() throws Exception {
        cubicThen(0);
        // x^3-3x = x(x^2-3) has roots 0 and ±√3 ≈ ±1.7321, all inside -2π ≈ -6.28 to 3.
        assertEquals("x\u2248-1.7321\nx\u22480\nx\u22481.7321\n", solve("-2\u03c0", "3"));
        assertEquals("3", Screens.text("NumberLabel"));
        Screens.click("ChangeIntervalButton");
        // From 0.5 to 3, only √3 remains.
        assertEquals("x\u22481.7321\n", solve("0.5", "3"));
        Screens.click("BackButton", "Menu");

        Screens.choose("MultiList", 1);
        // f' = 3x^2-3 is zero at ±1: a maximum f(-1) = 2 and a minimum f(1) = -2.
        String extrema = solve("-3", "3");
        assertTrue(extrema, extrema.matches("(?s)Found 1 Maxima:\n1\\.: f\\(-1\\.0\\).2\\.0\n.*Found 1 Minima:\n1\\.: f\\(1\\.0\\).-2\\.0\n"));
        Screens.click("BackButton", "Menu");

        Screens.choose("MultiList", 2);
        // f'' = 6x is zero only at x = 0, where f is 0.
        assertEquals("Found 1 Inflection points\nf(0)=0.0\n", solve("-3", "3"));
        Screens.click("BackButton");
        assertEquals("Main", Screens.shown());
    }

    @Test
    public void badBoundsAndGapsAreReported() throws Exception {
        cubicThen(0);
        // An empty bound gives NaN, and the error returns to the interval dialog.
        Screens.enter("FromIntervalTextField", "");
        Screens.click("CalculateButton");
        Screens.await("ErrorDialog");
        Screens.click("Button");
        assertEquals("IntervalResultDialog", Screens.shown());

        // ln(x) has a gap in its domain, so DiscontinuousDialog appears first; OK still shows the
        // root at x = 1.
        Screens.click("CancelButton", "acButton", "lnButton", "xButton", "rParanthesesButton", "Menu");
        Screens.choose("MultiList", 0);
        Screens.click("CalculateButton");
        Screens.await("DiscontinuousDialog");
        Screens.click("OkButton");
        Screens.await("ResultDialog");
        assertEquals("x\u22481.0\n", Screens.text("ResultList"));
    }

    @Test
    public void derivativesShowFAndThreeDerivatives() throws Exception {
        cubicThen(3);
        // The derivatives of x^3-3x are 3x^2-3, 6x and 6.
        assertEquals("f'(x) = 3*x^2-3", Screens.text("dxTextArea"));
        assertEquals("f''(x) = 6*x", Screens.text("ddxTextArea"));
        assertEquals("f'''(x) = 6", Screens.text("dddxTextArea"));
        Screens.click("OkButton", "dfxButton");
        assertEquals("f(x) = x^3-3*x", Screens.text("fxTextArea"));
    }

    @Test
    public void integralOverTheInterval() throws Exception {
        cubicThen(4);
        Screens.enter("ToTextField", "2");
        Screens.click("CalculateButton");
        // -2.0 matches the integral of x^3-3x from 0 to 2: 4 - 6.
        assertEquals("\u222b x^3-3x dx = -2.0", Screens.text("ResultLabel"));
    }

    @Test
    public void valueTableHasARowPerStep() throws Exception {
        cubicThen(5);
        Screens.enter("ToTextField", "2");
        // A step of 0 is rejected. With 0.5, the table from 0 to 2 has 5 rows, and row 2 is x = 1,
        // where f(1) = -2.
        Screens.enter("StepwidthhTextField", "0");
        Screens.click("CalculateButton");
        assertEquals("ErrorDialog", Screens.shown());
        Screens.click("Button");
        Screens.enter("StepwidthhTextField", "0.5");
        Screens.click("CalculateButton");
        assertEquals(5, ((java.awt.Container) Screens.find("ResultContainer")).getComponentCount());
        assertEquals("f(x) = -2.0", ((javax.swing.JLabel) ((java.awt.Container) ((java.awt.Container) Screens.find("ResultContainer")).getComponent(2)).getComponent(1)).getText());
    }

    @Test
    public void valueAtTheTypedX() throws Exception {
        cubicThen(6);
        Screens.enter("UserInputTextField", "2");
        Screens.click("CalculateButton");
        // f(2) = 8 - 6 = 2.
        assertEquals("f(2.0) = 2.0", Screens.text("ResultLabel"));
    }
}
