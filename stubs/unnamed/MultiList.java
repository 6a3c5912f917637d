// Stand-in for the UI toolkit: a list whose entries may hold several lines; here a plain list.
package unnamed;

public class MultiList extends List {
}
