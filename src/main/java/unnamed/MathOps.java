package unnamed;

/**
 * The mathematical functions that an expression evaluates with.
 */
interface MathOps {
    double asin(double a);

    double acos(double a);

    double atan(double a);

    /** natural logarithm */
    double ln(double a);

    /** logarithm to base 10 */
    double log(double a);

    /**
     * a raised to the power b; the order of the arguments matters.
     */
    double pow(double a, double b);
}
