// Stand-in for the UI toolkit: a line of text.
package unnamed;

import javax.swing.JLabel;

public class Label extends Component {
    public Label(String text) {
        super(new JLabel(text));
    }

    public void setText(final String text) {
        onEdt(() -> ((JLabel) peer).setText(text));
    }
}
