// Stand-in for the UI toolkit: who is told of an action.
package unnamed;

public interface CommandHandler {
    void perform(ActionEvent event);
}
