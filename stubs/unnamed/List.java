// Stand-in for the UI toolkit: a list of text entries; choosing one acts.
package unnamed;

import java.util.Collections;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;

/**
 * Wraps a JList; each settled selection goes to the screen builder, and every call to outer wraps
 * the list in a new JScrollPane.
 */
public class List extends Component {
    final DefaultListModel<String> model = new DefaultListModel<String>();

    public List() {
        super(new JList<String>());
        final JList<String> list = peer();
        list.setModel(model);
        list.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && list.getSelectedIndex() >= 0)
                fireAction(Collections.<CommandHandler>emptyList());
        });
    }

    JComponent outer() {
        return new javax.swing.JScrollPane(peer);
    }

    @SuppressWarnings("unchecked")
    private JList<String> peer() {
        return (JList<String>) peer;
    }

    public int getSelectedIndex() {
        return peer().getSelectedIndex();
    }

    public void append(final String entry) {
        onEdt(() -> model.addElement(entry));
    }
}
