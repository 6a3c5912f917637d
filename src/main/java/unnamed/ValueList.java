package unnamed;

/**
 * A list of values found by the analyzer (roots, extrema, inflections).
 */
class ValueList extends java.util.Vector<Object> {
    /**
     * A capacityIncrement of 0 or less makes the Vector double its size when full.
     */
    ValueList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }
}
