// Stand-in for the UI toolkit: a list whose entries are containers, one row each.
package unnamed;

public class ContainerList extends Container {
    public ContainerList() {
        super(1);
    }
}
