/*
 * Checks FunctionAnalyzer from text to numbers: each case parses a string, then evaluates the
 * built function or its derivatives, scans an interval for roots, extrema and inflections,
 * integrates, or formats a value. The helper at parses anew on every call, so no state passes
 * between cases. Each search is run before the list it fills is read. Tolerances are 1e-12 for
 * plain arithmetic and 1e-9 where degree conversions, searches or integration add error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class FunctionAnalyzerTest {
    /**
     * Evaluates the parsed function at x; cases whose text has no x pass 0.
     */
    private static double at(String text, double x) {
        return new FunctionAnalyzer(text).function.evaluate(x);
    }

    @Test
    public void operatorsBindByPrecedence() {
        // 3*4^2 = 3*16 = 48, plus 2 gives 50, so ^ binds tighter than * and * tighter than +.
        assertEquals(50, at("2+3*4^2", 0), 1e-12);
        // 512 = 2^9, so 2^3^2 groups from the right as 2^(3^2); grouped from the left it would
        // give 64.
        assertEquals(512, at("2^3^2", 0), 1e-12);
        assertEquals(20, at("(2+3)*4", 0), 1e-12);
        // Division and subtraction group from the left: (8/4)/2 = 1 and (1-3)+1 = -1.
        assertEquals(1, at("8/4/2", 0), 1e-12);
        assertEquals(-1, at("1-3+1", 0), 1e-12);
        assertEquals(Math.sin(2) * Math.sin(2), at("sin(x)^2", 2), 1e-12);
    }

    @Test
    public void unaryMinusBindsLooserThanPower() {
        // -x^2 at 3 is -(9), not (-3)^2 = 9, while a minus right after * or ^ negates only the
        // next operand, as in 2^-1 = 0.5.
        assertEquals(-9, at("-x^2", 3), 1e-12);
        assertEquals(-6, at("2*-3", 0), 1e-12);
        assertEquals(0.5, at("2^-1", 0), 1e-12);
        assertEquals(-2, at("-(x+1)", 1), 1e-12);
        assertEquals(-Math.sin(1), at("-sin(x)", 1), 1e-12);
    }

    @Test
    public void numbersBeforeNamesMultiply() {
        // A number before a name, a bracket or a constant multiplies it: 2(x+1) at 3 is 8, and ex
        // reads as e times x, 2e at 2.
        assertEquals(6, at("2x", 3), 1e-12);
        assertEquals(2 * Math.sin(1), at("2sin(x)", 1), 1e-12);
        assertEquals(8, at("2(x+1)", 3), 1e-12);
        assertEquals(3 * Math.PI, at("3\u03c0", 0), 1e-12);
        assertEquals(Math.E * 2, at("ex", 2), 1e-12);
    }

    @Test
    public void degreesAndRadiansConvert() {
        // ° turns degrees into radians and r radians into degrees: sin(30°) = sin(π/6) = 0.5 and
        // πr = 180; the looser 1e-9 covers the factor 180/π.
        assertEquals(0.5, at("sin(30\u00b0)", 0), 1e-12);
        assertEquals(-Math.PI / 6, at("-30\u00b0", 0), 1e-12);
        assertEquals(180, at("\u03c0r", 0), 1e-9);
        assertEquals(-0.5, at("sin(-30\u00b0)", 0), 1e-12);
        // The conversion stays with its own number inside sums, brackets and arguments: 5-30° is
        // 5-π/6, not (5-30)°.
        assertEquals(5 - Math.PI / 6, at("5-30\u00b0", 0), 1e-12);
        assertEquals(0, at("30\u00b0-30\u00b0", 0), 1e-12);
        assertEquals(Math.sin(1 - Math.PI / 6), at("sin(x-30\u00b0)", 1), 1e-12);
        assertEquals(-1, at("sin(-30\u00b0)+sin(-30\u00b0)", 0), 1e-12);
        assertEquals(Math.PI / 6, at("(30\u00b0)", 0), 1e-12);
        assertEquals(5 - 180 / Math.PI, at("5-1r", 0), 1e-9);
        assertEquals(-360 / Math.PI, at("(-1r)+(-1r)", 0), 1e-9);
        assertEquals(180 / Math.PI, at("(1r)", 0), 1e-9);
    }

    @Test
    public void eNotationIsAPowerOfTen() {
        // E scales by a power of ten and binds before implicit multiplication: 3E-2x at 1 is
        // 0.03·1.
        assertEquals(1500, at("1.5E3", 0), 1e-9);
        assertEquals(0.02, at("2E-2", 0), 1e-12);
        assertEquals(0.03, at("3E-2x", 1), 1e-12);
    }

    @Test
    public void syntaxErrorsThrowAndMarkInvalid() {
        for (String text : new String[]{"2+*", "(x+1", "x+1)", "foo(x)", "sin x", "xe", "2.3.4", ""}) {
            try {
                new FunctionAnalyzer(text);
                // fail throws AssertionError, which is an Error and so is caught below; its
                // message does not start with Syntax error, so an accepted string still fails,
                // reporting the text.
                fail("accepted " + text);
            } catch (Error e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("Syntax error"));
            }
        }
    }

    @Test
    public void derivativesAreBuilt() {
        // f = x^3-3x: f' = 3x^2-3 is 9 at 2, f'' = 6x is 12, and f''' = 6.
        FunctionAnalyzer f = new FunctionAnalyzer("x^3-3x");
        assertTrue(f.isValid());
        assertEquals(9, f.derivative.evaluate(2), 1e-9);
        assertEquals(12, f.secondDerivative.evaluate(2), 1e-9);
        assertEquals(6, f.thirdDerivative.evaluate(2), 1e-9);
        FunctionAnalyzer g = new FunctionAnalyzer("sin(2x)+ln(x)");
        // (sin(2x)+ln(x))' = 2cos(2x)+1/x, at 1 that is 2cos(2)+1; log has derivative 1/(x·ln 10),
        // so it is base ten.
        assertEquals(2 * Math.cos(2) + 1, g.derivative.evaluate(1), 1e-9);
        assertEquals(Math.exp(1), new FunctionAnalyzer("e^x").derivative.evaluate(1), 1e-9);
        assertEquals(1 / Math.log(10), new FunctionAnalyzer("log(x)").derivative.evaluate(1), 1e-9);
    }

    @Test
    public void rootsExtremaAndInflectionsAreFound() {
        FunctionAnalyzer f = new FunctionAnalyzer("x^3-3x");
        assertTrue(f.findRoots(-3, 3, 0.015));
        assertEquals(3, f.roots.size());
        for (Object root : f.roots)
            assertEquals(0, f.function.evaluate((Double) root), 1e-9);
        // extremaPoints[0] holds maxima and [1] minima: f'' = 6x is -6 at -1, a maximum, and 6 at
        // 1, a minimum.
        assertTrue(f.findExtrema(-3, 3, 0.015));
        assertEquals(1, f.extremaPoints[0].size());
        assertEquals(-1, (Double) f.extremaPoints[0].get(0), 1e-9);
        assertEquals(1, f.extremaPoints[1].size());
        assertEquals(1, (Double) f.extremaPoints[1].get(0), 1e-9);
        assertTrue(f.findInflections(-3, 3, 0.015));
        assertEquals(1, f.inflections.size());
        assertEquals(0, (Double) f.inflections.get(0), 1e-9);

        FunctionAnalyzer sin = new FunctionAnalyzer("sin(x)");
        sin.findInflections(-4, 4, 0.015);
        assertEquals(3, sin.inflections.size());
        assertEquals(-Math.PI, (Double) sin.inflections.get(0), 1e-9);
        assertEquals(Math.PI, (Double) sin.inflections.get(2), 1e-9);
        FunctionAnalyzer flat = new FunctionAnalyzer("x^4");
        // x^4 has f'' = 12x^2, zero at 0 but with no change of sign, so no inflection may be
        // reported.
        flat.findInflections(-4, 4, 0.015);
        assertEquals(0, flat.inflections.size());

        FunctionAnalyzer none = new FunctionAnalyzer("cos(x)+2");
        none.findRoots(-10, 10, 0.015);
        assertEquals(0, none.roots.size());
    }

    @Test
    public void integralUsesSimpson() {
        // Simpson's rule is exact for polynomials up to degree three, so x^2 over [0, 3] gives 9
        // and x^3-3x over [0, 2] gives 4-6 = -2.
        assertEquals(9, new FunctionAnalyzer("x^2").integrate(0, 3), 1e-9);
        assertEquals(-2, new FunctionAnalyzer("x^3-3x").integrate(0, 2), 1e-9);
        // With reversed bounds the result must be exactly 0, not the signed -1.5.
        assertEquals(0, new FunctionAnalyzer("x").integrate(2, 1), 0);
    }

    @Test
    public void numbersFormatWithPi() {
        FunctionAnalyzer f = new FunctionAnalyzer("x");
        // Multiples of π show as kπ and halves as 1π/2; 1e-6 shows as 0 and other values round to
        // four decimals.
        assertEquals("\u03c0", f.formatWithPi(Math.PI));
        assertEquals("-\u03c0", f.formatWithPi(-Math.PI));
        assertEquals("2\u03c0", f.formatWithPi(2 * Math.PI));
        assertEquals("1\u03c0/2", f.formatWithPi(Math.PI / 2));
        assertEquals("0", f.formatWithPi(1e-6));
        assertEquals("1.2346", f.formatWithPi(1.234567));
    }

    @Test(timeout = 10000)
    public void displayStringIsANumberOrTheSimplifiedFunction() {
        // A constant shows as a double, 14.0, yet a zero result as 0; the simplified x^2+2x+x is
        // parsed again and must equal x^2+3x, 49+21 at 7.
        assertEquals("14.0", new FunctionAnalyzer("2+3*4").toDisplayString());
        String shown = new FunctionAnalyzer("x^2+2x+x").toDisplayString();
        assertTrue(shown, shown.contains("x"));
        assertEquals(7 * 7 + 3 * 7, at(shown, 7), 1e-9);
        assertEquals("0", new FunctionAnalyzer("2-2").toDisplayString());
        assertEquals("NaN", new FunctionAnalyzer("sqrt(-1)").toDisplayString());
        // fractions with a negative denominator are brought to a common one
        shown = new FunctionAnalyzer("(1.123456/-2)*x+(1.123456/3)*x").toDisplayString();
        assertEquals(1.123456 / -2 + 1.123456 / 3, at(shown, 1), 1e-9);
    }
}
