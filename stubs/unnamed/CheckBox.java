// Stand-in for the UI toolkit: a box to tick; ticking it acts.
package unnamed;

import java.util.Collections;
import javax.swing.JCheckBox;

/**
 * Wraps a Swing JCheckBox; each click goes to the screen builder, with no listeners of its own.
 */
public class CheckBox extends Component {
    public CheckBox(String text) {
        super(new JCheckBox(text));
        ((JCheckBox) peer).addActionListener(e -> fireAction(Collections.<CommandHandler>emptyList()));
    }

    public void setText(final String text) {
        onEdt(() -> ((JCheckBox) peer).setText(text));
    }

    public boolean isSelected() {
        return ((JCheckBox) peer).isSelected();
    }

    public void setSelected(final boolean selected) {
        onEdt(() -> ((JCheckBox) peer).setSelected(selected));
    }
}
