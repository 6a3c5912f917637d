// Stand-in for the UI toolkit: a key; a click or the Space key acts, holding it is a long press.
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.Timer;

public class Button extends Component {
    final java.util.List<CommandHandler> listeners = new ArrayList<CommandHandler>();

    public Button(String text) {
        super(new JButton(text));
        final JButton button = (JButton) peer;
        button.setMargin(new java.awt.Insets(2, 2, 2, 2));
        button.addActionListener(e -> fireAction(listeners));
        final int[] pressedAt = new int[2];
        final Timer longPress = new Timer(500, a -> startRepeat(pressedAt[0], pressedAt[1]));
        longPress.setRepeats(false);
        button.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                pressedAt[0] = e.getX();
                pressedAt[1] = e.getY();
                longPress.restart();
            }

            public void mouseReleased(MouseEvent e) {
                longPress.stop();
            }
        });
    }

    public void addActionListener(CommandHandler listener) {
        listeners.add(listener);
    }

    // Called when the key is held down
    public void startRepeat(int x, int y) {
    }
}
