// Stand-in for the UI toolkit: one choice of a group (the radio buttons of one container);
// choosing it unticks the others and acts.
package unnamed;

import java.util.Collections;
import javax.swing.JRadioButton;

public class RadioButton extends Component {
    public RadioButton(String text) {
        super(new JRadioButton(text));
        ((JRadioButton) peer).addActionListener(e -> {
            // Grouped by parent here; the toolkit groups radio buttons by ButtonGroup.
            for (Component c : parent.children)
                if (c instanceof RadioButton)
                    ((RadioButton) c).setSelected(c == this);
            fireAction(Collections.<CommandHandler>emptyList());
        });
    }

    public void setSelected(final boolean selected) {
        onEdt(() -> ((JRadioButton) peer).setSelected(selected));
    }
}
