// Stand-in for the UI toolkit: a group of components drawn as one. The builder registers the
// type; the views hold none.
package unnamed;

public class ComponentGroup extends Container {
    public ComponentGroup() {
        super(1);
    }
}
