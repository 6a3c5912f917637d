// Stand-in for the UI toolkit: a progress mark that runs while work goes on.
package unnamed;

import javax.swing.JProgressBar;

public class InfiniteProgress extends Component {
    public InfiniteProgress() {
        super(new JProgressBar());
        ((JProgressBar) peer).setIndeterminate(true);
    }
}
