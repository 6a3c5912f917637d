// Stand-in for the UI toolkit: an editable text of several lines.
package unnamed;

import javax.swing.JTextArea;

public class TextArea extends Component {
    public TextArea(String text) {
        super(new JTextArea(text));
        ((JTextArea) peer).setLineWrap(true);
        ((JTextArea) peer).setWrapStyleWord(true);
    }

    public String getText() {
        return ((JTextArea) peer).getText();
    }

    public void setText(String text) {
        ((JTextArea) peer).setText(text);
    }
}
