package unnamed;

/**
 * MathOps computed with java.lang.Math.
 */
class StdMath implements MathOps {
    /**
     * @param expression the expression that evaluates with these functions
     */
    StdMath(Expression expression) {
    }

    public double asin(double a) {
        // Arguments outside -1 to 1 give NaN.
        return Math.asin(a);
    }

    public double acos(double a) {
        return Math.acos(a);
    }

    public double atan(double a) {
        return Math.atan(a);
    }

    public double ln(double a) {
        // 0 gives -Infinity and negative arguments give NaN; log behaves the same.
        return Math.log(a);
    }

    public double log(double a) {
        return Math.log10(a);
    }

    public double pow(double a, double b) {
        return Math.pow(a, b);
    }
}
