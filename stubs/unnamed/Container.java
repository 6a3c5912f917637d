// Stand-in for the UI toolkit: a container that lays its children out in a grid of columns.
package unnamed;

import java.awt.GridLayout;
import java.util.ArrayList;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class Container extends Component {
    final java.util.List<Component> children = new ArrayList<Component>();

    public Container(int columns) {
        this(new JPanel(new GridLayout(0, Math.max(columns, 1), 2, 2)));
    }

    Container(JComponent peer) {
        super(peer);
    }

    // The Swing panel that holds the children's peers
    JComponent content() {
        return peer;
    }

    // Where a child is placed in the Swing panel; a grid places them in order
    Object constraints(Component c) {
        return null;
    }

    public void add(final Component c) {
        c.parent = this;
        children.add(c);
        onEdt(() -> {
            content().add(c.outer(), constraints(c));
            content().revalidate();
        });
    }

    public int getComponentCount() {
        return children.size();
    }

    public Component getComponentAt(int index) {
        return children.get(index);
    }

    // No component here leads a group
    public Component getLeadComponent() {
        return null;
    }
}
