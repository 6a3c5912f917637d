// Stand-in for the UI toolkit: a dialog, a screen whose components keep their own heights.
package unnamed;

public class Dialog extends BaseCanvas {
}
