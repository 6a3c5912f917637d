// Stand-in for the UI toolkit: what a component or a command did.
package unnamed;

public class ActionEvent {
    private final Object source;
    private final Component component;
    private boolean consumed;

    public ActionEvent(Object source, Component component) {
        this.source = source;
        this.component = component;
    }

    public Object getSource() {
        return source;
    }

    public Component getComponent() {
        return component;
    }

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
