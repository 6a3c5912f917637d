// Stand-in for the UI toolkit the calculator is written against (no registry serves it):
// a component, drawn by a Swing peer that carries the component's name.
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class Component {
    final JComponent peer;
    Container parent;
    private String name;

    Component(JComponent peer) {
        this.peer = peer;
        peer.putClientProperty(Component.class, this);
        final Set<Integer> down = new HashSet<Integer>();
        peer.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int code = keyCode(e);
                if (code == 0)
                    return;
                if (down.add(code))
                    Component.this.keyPressed(code);
                else
                    keyRepeated(code);
            }

            public void keyReleased(KeyEvent e) {
                down.remove(keyCode(e));
            }
        });
        peer.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                pointerPressed(e.getX(), e.getY());
            }

            public void mouseReleased(MouseEvent e) {
                pointerReleased(e.getX(), e.getY());
            }
        });
    }

    // The toolkit's key codes: arrows -1 up, -2 down, -3 left, -4 right, Enter -5, characters as their code
    static int keyCode(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_UP: return -1;
            case KeyEvent.VK_DOWN: return -2;
            case KeyEvent.VK_LEFT: return -3;
            case KeyEvent.VK_RIGHT: return -4;
            case KeyEvent.VK_ENTER: return -5;
            case KeyEvent.VK_BACK_SPACE: return 8;
        }
        char c = e.getKeyChar();
        return c == KeyEvent.CHAR_UNDEFINED ? 0 : c;
    }

    // Runs a change of the Swing peers on the event thread
    static void onEdt(Runnable r) {
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }

    // The Swing component that stands in the parent's panel
    JComponent outer() {
        return peer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        peer.setName(name);
    }

    public Container getParent() {
        return parent;
    }

    public void setVisible(final boolean visible) {
        onEdt(() -> peer.setVisible(visible));
    }

    public void repaint() {
        peer.repaint();
    }

    public int getWidth() {
        return peer.getWidth();
    }

    public int getHeight() {
        return peer.getHeight();
    }

    public int getTop() {
        return peer.getY();
    }

    // The screen or container at the top of this component's parents
    Container root() {
        Container root = this instanceof Container ? (Container) this : parent;
        while (root != null && root.parent != null)
            root = root.parent;
        return root;
    }

    // Hands the component's action to its listeners and then to the screen builder
    void fireAction(java.util.List<CommandHandler> listeners) {
        ActionEvent event = new ActionEvent(this, this);
        for (CommandHandler listener : listeners)
            listener.perform(event);
        Container root = root();
        if (!event.isConsumed() && root instanceof BaseCanvas && ((BaseCanvas) root).registry != null)
            ((BaseCanvas) root).registry.dispatchComponentAction(this, event);
    }

    public void pointerPressed(int x, int y) {
    }

    /**
     * The stub never calls this, since it has no mouse-motion listener; the toolkit calls it while
     * a pressed pointer moves.
     */
    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void keyPressed(int keyCode) {
    }

    public void keyRepeated(int keyCode) {
    }
}
