// Stand-in for the UI toolkit: an editable line of text; Enter acts.
package unnamed;

import java.util.Collections;
import javax.swing.JTextField;

public class TextField extends Component {
    public TextField(String text) {
        super(new JTextField(text));
        ((JTextField) peer).addActionListener(e -> fireAction(Collections.<CommandHandler>emptyList()));
    }

    public String getText() {
        return ((JTextField) peer).getText();
    }

    public void setText(String text) {
        ((JTextField) peer).setText(text);
    }
}
