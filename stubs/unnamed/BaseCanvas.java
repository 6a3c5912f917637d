// Stand-in for the UI toolkit: a screen, shown in the one Swing window. It has a title bar, its
// components, and a command bar; a subclass that paints is a canvas drawn under both bars.
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class BaseCanvas extends Container {
    private static JFrame frame;
    ComponentRegistry registry;
    private final JPanel content = new JPanel(new GridBagLayout());
    private final Label titleBar = new Label("");
    private final Container commandBar = new Container(new JPanel(new GridLayout(0, 3)));
    private String title = "";
    private CommandHandler commandListener;

    public BaseCanvas() {
        super(new JPanel(new BorderLayout()) {
            protected void paintComponent(java.awt.Graphics g) {
                super.paintComponent(g);
                BaseCanvas canvas = (BaseCanvas) getClientProperty(Component.class);
                Graphics graphics = new Graphics(g);
                canvas.paint(graphics);
                canvas.paintZoomButtons(graphics);
            }
        });
        peer.setFocusable(true);
        JLabel bar = (JLabel) titleBar.peer;
        bar.setHorizontalAlignment(SwingConstants.CENTER);
        bar.setOpaque(true);
        bar.setBackground(new Color(0x404040));
        bar.setForeground(Color.WHITE);
        bar.setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
        titleBar.parent = this;
        commandBar.parent = this;
        commandBar.peer.setVisible(false);
        content.setOpaque(false);
        JScrollPane scroller = new JScrollPane(content, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scroller.setOpaque(false);
        scroller.getViewport().setOpaque(false);
        scroller.setBorder(null);
        peer.add(bar, BorderLayout.NORTH);
        peer.add(scroller, BorderLayout.CENTER);
        peer.add(commandBar.peer, BorderLayout.SOUTH);
        peer.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                sizeChanged();
            }
        });
        // Under the title bar the mouse reaches the scroll pane: it is one pointer, held in one place
        // it is a long press, and its wheel pinches
        final int[] pressedAt = new int[2];
        final Timer longPress = new Timer(500, a -> handlePress(pressedAt[0], pressedAt[1]));
        longPress.setRepeats(false);
        scroller.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                MouseEvent at = SwingUtilities.convertMouseEvent(scroller, e, peer);
                peer.requestFocusInWindow();
                pressedAt[0] = at.getX();
                pressedAt[1] = at.getY();
                longPress.restart();
                pointerPressed(at.getX(), at.getY());
            }

            public void mouseReleased(MouseEvent e) {
                MouseEvent at = SwingUtilities.convertMouseEvent(scroller, e, peer);
                longPress.stop();
                pointerReleased(at.getX(), at.getY());
            }
        });
        scroller.addMouseMotionListener(new MouseAdapter() {
            public void mouseDragged(MouseEvent e) {
                MouseEvent at = SwingUtilities.convertMouseEvent(scroller, e, peer);
                if (Math.abs(at.getX() - pressedAt[0]) + Math.abs(at.getY() - pressedAt[1]) > 4)
                    longPress.stop();
                handlePinch(new int[] {at.getX()}, new int[] {at.getY()});
            }
        });
        scroller.addMouseWheelListener(e -> {
            MouseEvent at = SwingUtilities.convertMouseEvent(scroller, e, peer);
            int x = at.getX(), y = at.getY(), spread = 50 - 15 * e.getWheelRotation();
            int[] ys = {y, y};
            pinchStarted(new int[] {x - 50, x + 50}, ys);
            handlePinch(new int[] {x - 50, x + 50}, ys);
            handlePinch(new int[] {x - spread, x + spread}, ys);
            pinchEnded(new int[] {x - spread, x + spread}, ys);
        });
    }

    JComponent content() {
        return content;
    }

    Object constraints(Component c) {
        GridBagConstraints place = new GridBagConstraints();
        place.gridx = 0;
        place.fill = GridBagConstraints.BOTH;
        place.weightx = 1;
        // a dialog keeps its components at their own heights, in the middle of the window
        place.weighty = this instanceof Dialog || c instanceof Label || c instanceof Button || c instanceof TextField
                || c instanceof CheckBox || c instanceof RadioButton ? 0 : 1;
        place.insets = new java.awt.Insets(2, 4, 2, 4);
        return place;
    }

    public void setTitle(final String title) {
        this.title = title;
        titleBar.setText(title);
        onEdt(() -> {
            if (frame != null && frame.getContentPane() == peer)
                frame.setTitle(title);
        });
    }

    // Shows this screen in the window, in place of the one shown before
    public void show() {
        onEdt(() -> {
            if (frame == null) {
                frame = new JFrame();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setSize(360, 640);
            }
            frame.setContentPane(peer);
            frame.setTitle(title);
            frame.revalidate();
            frame.repaint();
            frame.setVisible(true);
            peer.requestFocusInWindow();
        });
    }

    // The focused component of this screen
    public Component getCurrent() {
        java.awt.Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (focused instanceof JComponent && javax.swing.SwingUtilities.isDescendingFrom(focused, peer))
            return (Component) ((JComponent) focused).getClientProperty(Component.class);
        return null;
    }

    public Container getCommandBar() {
        return commandBar;
    }

    public Label getTitleBar() {
        return titleBar;
    }

    // Adds a command to the command bar; the command listener, or else the screen builder, handles it
    public void addCommand(final Context command) {
        final JButton button = new JButton(command.label);
        button.setName(command.label);
        button.setFocusable(false);
        button.setMargin(new java.awt.Insets(2, 2, 2, 2));
        button.setFont(button.getFont().deriveFont(11f));
        button.addActionListener(e -> {
            ActionEvent event = new ActionEvent(command, null);
            if (commandListener != null)
                commandListener.perform(event);
            else if (registry != null)
                registry.dispatchCommand(event, command);
            repaint();
        });
        onEdt(() -> {
            commandBar.peer.add(button);
            commandBar.peer.setVisible(true);
            peer.revalidate();
        });
    }

    public void setCommandListener(CommandHandler listener) {
        commandListener = listener;
    }

    public void addAfter(Component c) {
        add(c);
    }

    public void paint(Graphics g) {
    }

    public void paintZoomButtons(Graphics g) {
    }

    public void sizeChanged() {
    }

    // Called when the pointer is held down in one place
    public void handlePress(int x, int y) {
    }

    // Called while pointers move: one pointer drags, two pinch
    public void handlePinch(int[] x, int[] y) {
    }

    public void pinchStarted(int[] x, int[] y) {
    }

    public void pinchEnded(int[] x, int[] y) {
    }

    public void releaseTouches(int[] x, int[] y) {
    }
}
