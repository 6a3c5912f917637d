package unnamed;

/**
 * The functions drawn together on the graph.
 */
class FunctionList extends java.util.Vector<Object> {
    /**
     * Holds function texts in plottedFunctions and FunctionAnalyzer objects when given to
     * setFunctions.
     */
    FunctionList(int initialCapacity) {
        super(initialCapacity);
    }
}
