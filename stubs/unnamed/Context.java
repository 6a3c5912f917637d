// Stand-in for the UI toolkit: a command of a screen, shown on its command bar.
package unnamed;

public class Context {
    final String label;
    private final int id;

    public Context(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
