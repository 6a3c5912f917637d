// Stand-in for the UI toolkit: a list whose entries are containers, one row each from the top.
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ContainerList extends Container {
    private final JPanel rows = new JPanel(new GridLayout(0, 1, 2, 2));

    public ContainerList() {
        super(new JPanel(new BorderLayout()));
        peer.add(rows, BorderLayout.NORTH);
    }

    JComponent content() {
        return rows;
    }
}
