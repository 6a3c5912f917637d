package unnamed;

/**
 * A value holder made by SharedFactory.
 */
class ValueHolder {
}
