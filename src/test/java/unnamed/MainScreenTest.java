/*
 * Types on the Main keypad by button names and reads the text field: = replaces the text with the
 * result, a short press of C deletes one character, holding C clears the field to 0, and bad input
 * opens the error dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import org.junit.Test;

public class MainScreenTest {
    @Test
    public void keysTypeAndEqualsCalculates() throws Exception {
        Screens.start();
        Screens.click("twoButton", "plusButton", "threeButton", "multiplyButton", "fourButton");
        assertEquals("2+3*4", Screens.text("FunctionTextArea"));
        Screens.click("calcButton");
        // The result shows as a double, 14.0.
        assertEquals("14.0", Screens.text("FunctionTextArea"));

        Screens.click("acButton", "sinButton", "threeButton", "ceroButton", "gradButton", "rParanthesesButton");
        assertEquals("sin(30\u00b0)", Screens.text("FunctionTextArea"));
        Screens.click("calcButton");
        assertEquals(0.5, Double.parseDouble(Screens.text("FunctionTextArea")), 1e-9);

        Screens.click("acButton", "xButton", "powButton", "twoButton");
        Screens.mouse("cButton", MouseEvent.MOUSE_PRESSED);
        Screens.mouse("cButton", MouseEvent.MOUSE_RELEASED);
        // A short press and release of C removes only the last character, 2.
        assertEquals("x^", Screens.text("FunctionTextArea"));
        Screens.click("acButton");
        assertEquals("0", Screens.text("FunctionTextArea"));
    }

    @Test
    public void holdingCRepeats() throws Exception {
        Screens.start();
        Screens.click("oneButton", "twoButton", "threeButton", "fourButton", "fiveButton", "sixButton");
        Screens.mouse("cButton", MouseEvent.MOUSE_PRESSED);
        // Held 900 ms, C must clear all six digits.
        Thread.sleep(900);
        Screens.mouse("cButton", MouseEvent.MOUSE_RELEASED);
        assertEquals("0", Screens.text("FunctionTextArea"));
    }

    @Test
    public void syntaxErrorOpensErrorDialogThatGoesBack() throws Exception {
        Screens.start();
        Screens.click("twoButton", "plusButton", "multiplyButton", "calcButton");
        assertEquals("ErrorDialog", Screens.shown());
        assertTrue(Screens.text("ErrorTypeLabel").startsWith("Syntax error"));
        Screens.click("Button");
        assertEquals("Main", Screens.shown());
        // Back from the dialog keeps the rejected text for editing.
        assertEquals("2+*", Screens.text("FunctionTextArea"));
    }
}
