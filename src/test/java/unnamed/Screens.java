package unnamed;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

// Drives the program's window as a user would: by the names of the Swing peers
class Screens {
    static GraphCalculator start() throws Exception {
        GraphCalculator[] calc = new GraphCalculator[1];
        SwingUtilities.invokeAndWait(() -> calc[0] = new GraphCalculator("/graphcalc"));
        return calc[0];
    }

    static JFrame window() {
        for (Frame f : Frame.getFrames())
            if (f instanceof JFrame && f.isVisible())
                return (JFrame) f;
        throw new AssertionError("no window");
    }

    // The name of the screen the window shows
    static String shown() throws Exception {
        String[] name = new String[1];
        SwingUtilities.invokeAndWait(() -> name[0] = window().getContentPane().getName());
        return name[0];
    }

    static java.awt.Component find(String name) throws Exception {
        java.awt.Component[] found = new java.awt.Component[1];
        SwingUtilities.invokeAndWait(() -> found[0] = find(window().getContentPane(), name));
        if (found[0] == null)
            throw new AssertionError("nothing named " + name + " on " + shown());
        return found[0];
    }

    private static java.awt.Component find(java.awt.Component c, String name) {
        if (name.equals(c.getName()))
            return c;
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
                java.awt.Component found = find(child, name);
                if (found != null)
                    return found;
            }
        return null;
    }

    static void click(String... names) throws Exception {
        for (String name : names) {
            AbstractButton button = (AbstractButton) find(name);
            SwingUtilities.invokeAndWait(() -> button.doClick(0));
        }
    }

    static void mouse(String name, int id) throws Exception {
        java.awt.Component c = find(name);
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }

    static String text(String name) throws Exception {
        java.awt.Component c = find(name);
        String[] text = new String[1];
        SwingUtilities.invokeAndWait(() -> text[0] = c instanceof JTextComponent ? ((JTextComponent) c).getText() : ((javax.swing.JLabel) c).getText());
        return text[0];
    }
}
