// Stand-in for the UI toolkit: one choice of a group; choosing it acts.
package unnamed;

import java.util.Collections;
import javax.swing.JRadioButton;

public class RadioButton extends Component {
    public RadioButton(String text) {
        super(new JRadioButton(text));
        ((JRadioButton) peer).addActionListener(e -> fireAction(Collections.<CommandHandler>emptyList()));
    }
}
