package unnamed;

/**
 * A singleton factory for value holders.
 */
public class SharedFactory {
    /**
     * The singleton instance of this factory.
     */
    private static SharedFactory instance = new SharedFactory();

    /**
     * Hide the default constructor.
     */
    protected SharedFactory() {
    }

    /**
     * Returns an instance of this factory.
     *
     * @return the singleton instance.
     */
    public static SharedFactory getInstance() {
        // Built once at class load; every call returns the same object.
        return instance;
    }

    /**
     * Returns a new value holder.
     */
    public Object createValue() {
        // A new holder on every call.
        return new ValueHolder();
    }
}
