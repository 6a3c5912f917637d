// Stand-in for the UI toolkit: empty gaps between components.
package unnamed;

import java.awt.Dimension;
import javax.swing.Box;

public class SpacerFactory {
    public static Component createSpacer(int width, boolean horizontal, int length) {
        Dimension size = horizontal ? new Dimension(length, width) : new Dimension(width, length);
        return new Component(new Box.Filler(size, size, size));
    }
}
