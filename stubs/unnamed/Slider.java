// Stand-in for the UI toolkit: a slider. The builder registers the type; the views hold none.
package unnamed;

import javax.swing.JSlider;

public class Slider extends Component {
    public Slider() {
        super(new JSlider());
    }
}
