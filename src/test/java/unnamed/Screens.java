/*
 * Runs every step on the Swing event thread with invokeAndWait, so each action has finished before
 * the caller goes on, and passes results out through one-element arrays. Components are found by a
 * depth-first search of the visible frame's content pane, by name or, in tick, by button text;
 * screens are told apart by the content pane's name. Failed lookups throw AssertionError naming
 * the screen shown.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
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
        // Returns the first visible JFrame, so one program window is expected.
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
        SwingUtilities.invokeAndWait(() -> found[0] = find(window().getContentPane(), c -> name.equals(c.getName())));
        if (found[0] == null)
            throw new AssertionError("nothing named " + name + " on " + shown());
        return found[0];
    }

    /**
     * Pre-order search: a match wins over its children, the first match in child order is
     * returned, or null.
     */
    private static java.awt.Component find(java.awt.Component c, Predicate<java.awt.Component> match) {
        if (match.test(c))
            return c;
        if (c instanceof java.awt.Container)
            for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
                java.awt.Component found = find(child, match);
                if (found != null)
                    return found;
            }
        return null;
    }

    static void click(String... names) throws Exception {
        for (String name : names) {
            AbstractButton button = (AbstractButton) find(name);
            // doClick(0) presses with no hold time; names are clicked in the order given.
            SwingUtilities.invokeAndWait(() -> button.doClick(0));
        }
    }

    static void mouse(String name, int id) throws Exception {
        java.awt.Component c = find(name);
        // A synthetic left-button event at (5, 5) with one click, sent straight to the component.
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }

    // The text of a text component or label, or a list's entries one per line
    static String text(String name) throws Exception {
        java.awt.Component c = find(name);
        String[] text = new String[1];
        // Anything neither a text component nor a list is cast to JLabel.
        SwingUtilities.invokeAndWait(() -> text[0] = c instanceof JTextComponent ? ((JTextComponent) c).getText()
                : c instanceof JList ? entries(((JList<?>) c).getModel())
                : ((javax.swing.JLabel) c).getText());
        return text[0];
    }

    private static String entries(javax.swing.ListModel<?> list) {
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < list.getSize(); i++)
            entries.append(list.getElementAt(i)).append('\n');
        return entries.toString();
    }

    // Ticks or unticks the box with the text
    static void tick(String text) throws Exception {
        AbstractButton[] box = new AbstractButton[1];
        // Matches the button's text, not its name; clicking toggles the box.
        SwingUtilities.invokeAndWait(() -> box[0] = (AbstractButton) find(window().getContentPane(),
                c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())));
        if (box[0] == null)
            throw new AssertionError("no box " + text + " on " + shown());
        SwingUtilities.invokeAndWait(() -> box[0].doClick(0));
    }

    static void enter(String name, String text) throws Exception {
        JTextComponent field = (JTextComponent) find(name);
        SwingUtilities.invokeAndWait(() -> field.setText(text));
    }

    static void choose(String list, int index) throws Exception {
        JList<?> c = (JList<?>) find(list);
        // Selecting an index fires the list's selection listeners as a user's choice would.
        SwingUtilities.invokeAndWait(() -> c.setSelectedIndex(index));
    }

    // Waits for the window to show the screen (work on another thread leads to it)
    static void await(String screen) throws Exception {
        // Polls every 50 ms, up to 100 times, about five seconds, before failing.
        for (int i = 0; i < 100 && !screen.equals(shown()); i++)
            Thread.sleep(50);
        if (!screen.equals(shown()))
            throw new AssertionError(shown() + " is shown, not " + screen);
    }
}
