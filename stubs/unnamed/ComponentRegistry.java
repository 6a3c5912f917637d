// Stand-in for the UI toolkit: the screen builder. It builds screens and containers from the
// loaded views, finds components by name, and tells its subclass (the hooks below) what happens.
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Builds screens and containers from the loaded views by recursive construction. Each component is
 * named after its view, and plain lists are filled from the view text split on |. The empty hooks
 * are called around creating and showing a form.
 */
public abstract class ComponentRegistry {
    private StateMachine views;
    private String resourceName;

    // The stand-in builds each type of the views as the toolkit's own class for it
    public void registerComponentClass(String type, Class componentClass) {
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setStateMachine(StateMachine views) {
        this.views = views;
    }

    public StateMachine getForm() {
        return views;
    }

    public Container showForm(String name, Context source) {
        BaseCanvas form = (BaseCanvas) createForm(views, name);
        dispatchFormShow(form);
        form.show();
        dispatchFormReady(form);
        return form;
    }

    public Container createForm(StateMachine views, String name) {
        dispatchNamed(name);
        Container built = (Container) build(views.views.get(name));
        if (built instanceof BaseCanvas)
            dispatchFormInit((BaseCanvas) built);
        else
            dispatchContainerInit(built);
        return built;
    }

    public Container createContainer(String resourceName, String name) {
        try {
            return createForm(StateMachine.openWithOverlays(resourceName), name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Component build(StateMachine.View view) {
        Component c = create(view);
        c.setName(view.name);
        if (c instanceof BaseCanvas) {
            ((BaseCanvas) c).registry = this;
            ((BaseCanvas) c).setTitle(view.text);
        }
        for (StateMachine.View child : view.children)
            ((Container) c).add(build(child));
        if (c instanceof List && !handlesList((List) c) && !view.text.isEmpty())
            for (String entry : view.text.split("\\|"))
                ((List) c).append(entry);
        return c;
    }

    private Component create(StateMachine.View view) {
        switch (view.type) {
            case "Form":
                return new BaseCanvas();
            case "Dialog":
                return new Dialog();
            case "Container":
                return new Container(view.text.isEmpty() ? 1 : Integer.parseInt(view.text));
            case "ContainerList":
                return new ContainerList();
            case "Label":
                return new Label(view.text);
            case "Button":
                return new Button(view.text);
            case "TextArea":
                return new TextArea(view.text);
            case "TextField":
                return new TextField(view.text);
            case "List":
                return new List();
            case "MultiList":
                return new MultiList();
            case "RadioButton":
                return new RadioButton(view.text);
            case "CheckBox":
                return new CheckBox(view.text);
            case "InfiniteProgress":
                return new InfiniteProgress();
        }
        throw new IllegalArgumentException("unknown component type " + view.type);
    }

    public Component findByName(String name, Component root) {
        if (name.equals(root.getName()))
            return root;
        if (root instanceof Container)
            for (Component child : ((Container) root).children) {
                Component found = findByName(name, child);
                if (found != null)
                    return found;
            }
        return null;
    }

    public Container findRootContainer(Component c) {
        return c.root();
    }

    protected void dispatchNamed(String name) {
    }

    protected void dispatchFormInit(BaseCanvas form) {
    }

    protected void dispatchContainerInit(Container container) {
    }

    protected boolean handlesList(List list) {
        return false;
    }

    protected void dispatchFormShow(BaseCanvas form) {
    }

    protected void dispatchFormReady(BaseCanvas form) {
    }

    protected void dispatchCommand(ActionEvent event, Context command) {
    }

    protected void dispatchComponentAction(Component component, ActionEvent event) {
    }
}
