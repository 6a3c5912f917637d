/*
 * Parses an infix expression into a postfix token stack, builds an expression tree from it, and
 * derives first, second and third derivatives by re-parsing each derivative's text, so each level
 * normally exists both as a tree and as a token stack. The trees drive sampling, display and
 * Simpson integration, while the token stacks feed a Newton solver that refines candidates found
 * by sign changes. Roots, extrema and inflections collect in value lists across repeated find
 * calls, each of which remembers the interval already scanned and scans only the new parts. The
 * constructor must finish before any scan, since scans read the derivative trees and stacks it
 * fills, and scan trouble is reported through public flags rather than exceptions. normalize
 * rewrites user text (degree and radian suffixes, E notation, signs, implicit products) into the
 * form given to the parser.
 */
package unnamed;

/**
 * Class representing an expression, its root, extrema and inflections
 */
public final class FunctionAnalyzer {

	/**
	 * Source expression
	 */
	private String expression;

	/**
	 * is this expression valid
	 */
	private boolean valid = false;

	/**
	 * Display settings; within this class color is written only by setColor.
	 */
	public boolean showZeros = true;
	public boolean showMaxima = false;
	public int color = 0xFF0000;
	/**
	 * Cleared by the scans when sampling or Newton yields NaN and never set back to true here, so
	 * each reports trouble over all scans made so far.
	 */
	public boolean rootsValid = true;
	public boolean extremaValid = true;
	public boolean inflectionsValid = true;
	/**
	 * Token stacks
	 */
	private TokenStack tokens = new TokenStack();
	/**
	 * Null until the matching derivative parses; Newton in the scans pairs each stack with the one
	 * a level above it as the derivative.
	 */
	private TokenStack derivativeTokens;
	private TokenStack secondDerivativeTokens;
	private TokenStack thirdDerivativeTokens;
	/**
	 * Expressions for function and its derivatives
	 */
	public Expression function = null;
	/**
	 * A derivative whose text fails with an Error becomes an Expression built from "NaN".
	 */
	public Expression derivative = null;
	public Expression secondDerivative = null;
	public Expression thirdDerivative = null;

	/**
	 * Lists of roots, extrema and inflections
	 */
	ValueList roots = new ValueList(10, 5);
	ValueList inflections = new ValueList(10, 5);
	/**
	 * Created lazily by scanExtrema: maxima at index 0, where the second derivative is negative,
	 * minima at index 1.
	 */
	ValueList[] extremaPoints;
	/**
	 * Bounds for roots, extrema and inflection scanning
	 */
	private double[] rootBounds;
	/**
	 * Each holds [low, high] of the interval already scanned, or is null before the first matching
	 * find call.
	 */
	private double[] extremaBounds;
	private double[] inflectionBounds;

	public String getExpression() {
		return expression;
	}

	/**
	 * Returns the simplified text when the tree contains x, storing the simplified tree back into
	 * function; a constant is evaluated at 0 and any value within 1e-15 of zero prints as "0".
	 */
	public String toDisplayString() {
		if (this.function.containsSymbol("x")) {
			this.function = simplify(this.function);
			return this.function.toString();
		} else {
			double a = this.function.evaluate(0);
			if ((a < 1.0e-15) && (a > -1.0e-15)) {
				return "0";
			} else {
				return Double.toString(a);

			}
		}
	}

	/**
	 * Constructs a new function analyzer from the expression provided assuming
	 * that the expression is in infix mode
	 *
	 * @param expression
	 */
	public FunctionAnalyzer(String expression) {
		//expression to postfix convertion
		this.expression = expression;

		try {
			ExpressionParser parser = new ExpressionParser(this,
					normalize(expression));
			this.tokens = parser.parse();

			//function building
			function = buildTree(copyStack(this.tokens));

			// buildTree gets a copy because it consumes the stack it is given; tokens stays intact
			// for Newton in scanRoots.
			if (function != null) {
				try {
					// A failing simplify is ignored and the unsimplified tree is kept.
					this.function = simplify(this.function);
					System.gc();
				} catch (Exception e) {
				}


				// Derivatives are built and valid set only when the tree does not print as "NaN";
				// otherwise valid stays false and the derivative fields stay null.
				if (!function.toString().equals("NaN")) {

					try {
						// The tree returned by differentiate() replaces function, and the
						// derivative text read next comes from this replaced tree.
						this.function = function.differentiate();
						System.gc();
					} catch (Exception e) {
					}

					//derivative token stack building
					try {
						// Each level takes the same round trip: text from the level below,
						// normalize, parse to tokens, then build and simplify a tree from a copy;
						// an Error leaves that level as a NaN expression, while an Exception
						// reaches the outer handler.
						ExpressionParser parser2 = new ExpressionParser(this, normalize(function.
								getDerivativeText()));

						this.derivativeTokens = parser2.parse();

						//derivative expression building
						this.derivative = simplify(buildTree(copyStack(this.
								derivativeTokens)));
						System.gc();
					} catch (Error e2) {
						this.derivative = new Expression("NaN");
					}
					//second derivative token stack building  
					try {
						// Reads the derivative tree built just above, so the three levels must be
						// built in this order.
						ExpressionParser parser3 = new ExpressionParser(this, normalize(derivative.
								getDerivativeText()));

						this.secondDerivativeTokens = parser3.parse();


						//second derivative expression building
						this.secondDerivative = simplify(buildTree(copyStack(this.
								secondDerivativeTokens)));
					} catch (Error e3) {
						this.secondDerivative = new Expression("NaN");
					}

					//third derivative token stack building
					try {
						ExpressionParser parser4 = new ExpressionParser(this, normalize(secondDerivative.
								getDerivativeText()));

						this.thirdDerivativeTokens = parser4.parse();

						//third derivative expression building
						this.thirdDerivative = simplify(buildTree(copyStack(this.
								thirdDerivativeTokens)));
					} catch (Error e4) {
						//expression contains a parsing error
						this.thirdDerivative = new Expression("NaN");
					}
					//expression parsed and built ok so far
					setValid(true);
					System.gc(); //encourage garbage collecor
				}

			}
		} catch (Exception e) {
			// Marks the analyzer invalid and rethrows, so no caller receives an instance from a
			// failed parse.
			setValid(false);
			throw e;
		}

	}

	/**
	 * Sets the valid flag of this analyzer
	 *
	 * @param valid validity flag
	 */
	public void setValid(boolean valid) {
		this.valid = valid;
	}

	/**
	 * @return whether this expression is valid
	 */
	public boolean isValid() {
		return valid;
	}

	/**
	 * Function for formatting numbers (like -0.0000000003) as 0, (like
	 * 7.00000000006234) as 7, for example. Also, shows pi and some simple pi
	 * multiples if needed.
	 *
	 * @param d the number to format
	 * @return String containing beatifully formated number
	 */
	public String formatWithPi(double d) {
		// Anything within 5e-5 of zero prints as 0 before the constant checks, since 0 would
		// otherwise pass as a multiple of each constant.
		if ((d < 5.0E-5) && (d > -5.0E-5)) {
			return "0";
		}

		// A value counts as a multiple of pi when the 6-digit remainder is exactly 0 or rounds to
		// ±pi at 5 digits, catching quotients just below an integer. Example: d = 6.283185 leaves
		// remainder 3.141592, which rounds to 3.14159 = roundTo(pi, 5); the quotient 1.99999936
		// rounds to 2.0, printed as "2π".
		if ((roundTo(d, 6) % roundTo(Math.PI, 6) == 0.0D) ||
				(roundTo(roundTo(d, 6) % roundTo(Math.PI, 6), 5) == roundTo(Math.
				PI, 5)) ||
				(roundTo(roundTo(d, 6) % roundTo(Math.PI, 6), 5) == -roundTo(
						Math.PI, 5))) {
			// pi is nicer then 3.141592

			if ((int) roundTo(roundTo(d, 6) / roundTo(Math.PI, 6), 0) == 1) {
				// A quotient of 1 prints as the bare symbol and -1 as its negation; other
				// quotients keep the coefficient.
				return "\u03c0";
			}
			if ((int) roundTo(roundTo(d, 6) / roundTo(Math.PI, 6), 0) == -1) {
				return "-\u03c0";
			} else {
				return String.valueOf((int) roundTo(roundTo(d, 6) / roundTo(Math.PI,
						6), 0)) + "\u03c0";
			}
		} else {
			// Falls back to pi/2 and then pi/4 with the same remainder test at 5 and 4 digits; the
			// coefficient is the rounded quotient cast to int and is printed even when it is 1, as
			// in "1π/2".
			if ((roundTo(d, 5) % roundTo(Math.PI / 2, 5) == 0.0D) ||
					(roundTo(roundTo(d, 5) % roundTo(Math.PI / 2, 5), 4) == roundTo(
					Math.PI / 2, 4)) ||
					(roundTo(roundTo(d, 5) % roundTo(Math.PI / 2, 5), 4) == -
					roundTo(Math.PI / 2, 4))) {
				// pi/2 is nicer then 1.570796
				return String.valueOf((int) roundTo(roundTo(d, 5) / roundTo(Math.PI /
						2, 5), 0)) + "\u03c0/2";
			} else {
				if ((roundTo(d, 5) % roundTo(Math.PI / 4, 5) == 0.0D) ||
						(roundTo(roundTo(d, 5) % roundTo(Math.PI / 4, 5), 4) ==
						roundTo(Math.PI / 4, 4)) ||
						(roundTo(roundTo(d, 5) % roundTo(Math.PI / 4, 5), 4) ==
						-roundTo(Math.PI / 4, 4))) {

					// multiples of pi/4
					return String.valueOf((int) roundTo(roundTo(d, 5) / roundTo(Math.PI /
							4, 5), 0)) + "\u03c0/4";
				} else {
					// Multiples of e and sqrt(2) need an exact zero remainder at 6 digits, without
					// the near-divisor tolerance used for pi; anything else prints rounded to 4
					// decimals.
					if (roundTo(d, 6) % roundTo(Math.E, 6) == 0.0D) {
						// multiples of e
						return String.valueOf((int) roundTo(roundTo(d, 6) / roundTo(Math.E, 6),
								0)) + "e";
					} else {
						if (roundTo(d, 6) % roundTo(Math.sqrt(2), 6) == 0.0D) {
							// multiples of sqrt(2)
							return ((int) roundTo(roundTo(d, 6) / roundTo(Math.sqrt(2), 6), 0)) +
									"sqrt(2)";
						} else {
							// plain rounded value
							return String.valueOf(roundTo(d, 4));
						}
					}
				}
			}
		}
	}

	/**
	 * Rounds a double number to a number of decimal digits
	 */
	public double roundTo(double value, int precision) {
		if (Double.isNaN(value)) {
			return value;
		}

		// Rounding reads the digit at index precision after the separator in the value's text and
		// uses it to pick ceil or floor of the value scaled by the power below. Example:
		// roundTo(2.71828, 2) reads '8', so ceil(271.828) / 100 = 2.72.
		String vString = value + ""; // odelim cislo
		int dotPos = 0;

		// A comma is also accepted as separator; with neither, dotPos stays -1 and the value is
		// returned unchanged below.
		if (vString.indexOf(".") != -1) // zisti, kde je ciarka
		{
			dotPos = vString.indexOf(".");
		} else {
			dotPos = vString.indexOf(",");
		}

		String aNumString = vString.substring(dotPos + 1, vString.length());

		// ked je cislo kratsie ako precision, tak ho necham nezaokruhlene
		if (((dotPos == -1) || (precision >= aNumString.length()))) {
			return value;
		}

		// mocnina desiatky povedie k zaokruhleniu
		double power = 10.0D;
		// power starts at 10 and is multiplied precision-1 more times, giving 10^precision for
		// precision 1 or more and 10 for precision 0.
		for (int i = 1; i < precision; i++) {
			power *= 10.0D;
		}

		// For negatives floor moves away from zero, so a digit of 5 or more grows the magnitude,
		// mirroring the positive case: roundTo(-2.71828, 2) gives -2.72.
		if (value < 0.0) {
			if (aNumString.charAt(precision) >= '5') {
				return Math.floor(value * power) / power;
			}
			return Math.ceil(value * power) / power;
		}

		if (aNumString.charAt(precision) >= '5') {
			return Math.ceil(value * power) / power;
		}
		return Math.floor(value * power) / power;
	}

	/**
	 * Function for copying one stack into another.
	 *
	 * @param toBeCopied stack that has to be copied
	 * @return TokenStack the result
	 */
	private TokenStack copyStack(TokenStack toBeCopied) {
		// Pushes from the highest index to the lowest, so the copy holds the source in reversed
		// index order; the source is read only through size and elementAt. buildTree and
		// evaluateStack both work on such a reversed copy.
		TokenStack result = new TokenStack();

		for (int i = toBeCopied.size() - 1; i >= 0; i--) {
			result.push(toBeCopied.elementAt(i));

		}
		return result;
	}

	/**
	 * Function for transformation radians => degrees (used internally only)
	 */
	private String toDegrees(String radian) {
		// Both conversions use Double.parseDouble, so text collected by normalize that is not a
		// number throws NumberFormatException out of normalize.
		double degree = Double.parseDouble(radian) * (180 / Math.PI);
		return Double.toString(degree);
	}

	/**
	 * Function for transformation degrees => radians (used internally only)
	 */
	private String toRadians(String degree) {
		double radian = Double.parseDouble(degree) * (Math.PI / 180);
		return Double.toString(radian);
	}

	/**
	 * Prepares function string for the TokenStack.
	 *
	 * @param function The expression to be processed
	 * @return The normalized expression
	 */
	public String normalize(String function) {
		// The counters bound the backward walks: one sign minus ends a walk, while a minus right
		// after 'E' is discounted so an exponent sign stays inside the number.
		int countOne = 0;
		int countTwo = 0;
		int startDeg;
		int startRad;
		StringBuffer numberOne = new StringBuffer(); // cislo pred stupnom
		StringBuffer numberTwo = new StringBuffer(); // cislo pred radianom

		// vycistenie pred stupnom
		while (function.indexOf("\u00b0") != -1) {
			// Example: in "sin(90°)" the walk starts at '0', collects '0' and '9', stops at '('
			// with startDeg 3, and the text becomes "sin(" + toRadians("90") + ")", about
			// "sin(1.5708)".
			startDeg = function.indexOf("\u00b0") - 1; // zaciatok -1
			// pokial znaky su cislo, chcem zistit startovaci index vlastne cisla
			while ((countOne < 1) && (startDeg >= 0) &&
					((Character.isDigit(function.charAt(startDeg))) ||
					(function.charAt(startDeg) == '.') ||
					(function.charAt(startDeg) == 'E') ||
					(function.charAt(startDeg) == '-') ||
					(function.charAt(startDeg) == '-' && startDeg > 0 && function.charAt(startDeg - 1) == 'E') ||
					(function.charAt(startDeg) == 'e') ||
					(function.charAt(startDeg) == '\u03c0'))) {
				// Lowering the counter to -1 keeps the next minus check from reaching 1, so this
				// minus is collected by the plain append below as part of the exponent.
				if (function.charAt(startDeg) == '-' && startDeg > 0 && function.charAt(startDeg - 1) == 'E') {
					countOne--;
				}
				// Any other minus is the number's sign: it is collected and countOne reaches 1,
				// ending the walk.
				if ((function.charAt(startDeg) == '-' && startDeg > 0 && function.charAt(startDeg - 1) != 'E') && ++countOne == 1) {
					numberOne.append(function.charAt(startDeg--));
				}
				if ((function.charAt(startDeg) == '-' && startDeg == 0) && ++countOne == 1) {
					numberOne.append(function.charAt(startDeg--));
				}
				if (countOne < 1) {
					// e and π are spelled out as the text of Math.E and Math.PI.
					if (function.charAt(startDeg) == 'e') {
						numberOne.append(Double.toString(Math.E));
						numberOne.reverse();
						startDeg--;
					} else if (function.charAt(startDeg) == '\u03c0') {
						numberOne.append(Double.toString(Math.PI));
						numberOne.reverse();
						startDeg--;
					} else {
						numberOne.append(function.charAt(startDeg));
						--startDeg;
					}
				}
			}

			numberOne.reverse(); // obrati retazec

			if (function.indexOf("\u00b0") < function.length())
			{
				if (startDeg >= 0) // ak cislo nie je na zaciatku
				{
					// Splices the converted value over the number and the sign; startDeg is the
					// index left of the number, or -1 when the number opens the text.
					function = function.substring(0, startDeg + 1) + toRadians(numberOne.toString()) +
							function.substring(function.indexOf("\u00b0") + 1);
				} else { // konvertuje
					function = toRadians(numberOne.toString()) + function.substring(function.indexOf("\u00b0") +
							1);
				}
			} else {
				if (startDeg > 0) {
					function = function.substring(0, startDeg) + toRadians(numberOne.toString());
				} else {
					function = toRadians(numberOne.toString());
				}
			}

			// Each pass removes the first degree sign, and resetting buffer and counter lets the
			// loop handle every one in turn.
			numberOne.setLength(0); // vymaze retazec, nastavi iba pocet prvkov
			countOne = 0;
		}

		// vycistenie pred radianom
		while ((function.indexOf("r") != -1) &&
				(function.charAt(function.indexOf("r") - 1) != 'q')) {
			// Same walk for an 'r' suffix, converting radians to degrees; the loop ends as soon as
			// the first 'r' left in the text follows a 'q', as in "sqrt".
			startRad = function.indexOf("r") - 1;

			while ((countTwo < 1) && (startRad >= 0) &&
					((Character.isDigit(function.charAt(startRad))) ||
					(function.charAt(startRad) == '.') ||
					(function.charAt(startRad) == 'E') ||
					(function.charAt(startRad) == '-') ||
					(function.charAt(startRad) == '-' && startRad > 0 && function.charAt(startRad - 1) == 'E') ||
					(function.charAt(startRad) == 'e') ||
					(function.charAt(startRad) == '\u03c0'))) {
				if (function.charAt(startRad) == '-' && startRad > 0 && function.charAt(startRad - 1) == 'E') {
					countTwo--;
				}
				if ((function.charAt(startRad) == '-' && startRad > 0 && function.charAt(startRad - 1) != 'E') && ++countTwo == 1) {
					numberTwo.append(function.charAt(startRad--));
				}

				if ((function.charAt(startRad) == '-' && startRad == 0) && ++countTwo == 1) {
					numberTwo.append(function.charAt(startRad--));
				}
				if (countTwo < 1) {
					if (function.charAt(startRad) == 'e') {
						numberTwo.append(Double.toString(Math.E));
						numberTwo.reverse();
						startRad--;
					} else if (function.charAt(startRad) == '\u03c0') {
						numberTwo.append(Double.toString(Math.PI));
						numberTwo.reverse();
						startRad--;
					} else {
						numberTwo.append(function.charAt(startRad));
						--startRad;
					}
				}
			}

			numberTwo.reverse();

			if (function.indexOf("r") < function.length()) {
				if (startRad >= 0) {
					function = function.substring(0, startRad + 1) + toDegrees(numberTwo.toString()) +
							function.substring(function.indexOf("r") + 1);
				} else {
					function = toDegrees(numberTwo.toString()) + function.substring(function.indexOf("r") + 1);
				}
			} else {
				if (startRad > 0) {
					function = function.substring(0, startRad) + toDegrees(numberTwo.toString());
				} else {

					function = toDegrees(numberTwo.toString());
				}
			}

			numberTwo.setLength(0);
			countTwo = 0;
		}


		// vyhodnoti E notaciu
		while (function.indexOf("E") != -1) {
			// Runs after the unit conversions because Double.toString may emit exponent text such
			// as "1.0E-5", and before toLowerCase so the exponent 'E' is not read as the constant
			// e. Example: "2.5E-3" becomes "2.5*10^-3", and that minus turns into '_' below since
			// it follows '^'.
			startDeg = function.indexOf("E") + 1; // prvy index za E
			if (function.charAt(startDeg) == '-')
			{
				numberOne.append('-');
				startDeg++;
			}
			while (startDeg < function.length() && (Character.isDigit(function.charAt(startDeg)) ||
					(function.charAt(startDeg) == '.'))) {
				numberOne.append(function.charAt(startDeg));
				startDeg++;
			}
			if (startDeg == function.length()) {
				function = function.substring(0, function.indexOf("E")) + "*10^" +
						numberOne.toString();
			} else {
				function = function.substring(0, function.indexOf("E")) + "*10^" +
						numberOne.toString() + function.substring(startDeg, function.length());
			}
			numberOne.setLength(0);
		}

		// konverzia na vyslednu - normalnu podobu
		numberOne.setLength(0);
		function = function.toLowerCase();

		// Rebuilds the text into numberOne: spaces vanish, a leading *, + or / is dropped, commas
		// become dots and square brackets become parentheses.
		for (startDeg = 0; startDeg < function.length(); startDeg++) {
			switch (function.charAt(startDeg)) {
				case ' ':
					break;
				case '*':
				case '+':
				case '/':
					// operator na zaciatku sa vynecha
					if (startDeg > 0) {
						numberOne.append(function.charAt(startDeg));
					}
					break;
				case ',':
					numberOne.append('.');
					break;
				case '-':
					// A doubled minus cancels: at the start or after '(' both signs are dropped,
					// elsewhere "a--b" becomes "a+b"; the extra startDeg++ skips the second minus.
					if (function.length() > startDeg&&function.charAt(startDeg+1) == '-')
					{
						if ((startDeg==0)||(function.charAt(startDeg-1)=='('))
							startDeg++;
						else {
							numberOne.append("+");
							startDeg++;
						}
					}
					else
					if ((startDeg != 0) && ((function.charAt(startDeg - 1) == '(') || // ak je zaporne cislo alebo
							(function.charAt(startDeg - 1) == '+') || // ak mame poziadavok, ze odcitujeme cislo
							(function.charAt(startDeg - 1) == '*') ||
							(function.charAt(startDeg - 1) == '/') ||
							(function.charAt(startDeg - 1) == '^') ||
							(function.charAt(startDeg - 1) == 'n')||
							(function.charAt(startDeg - 1)=='s'))) // ak je prvy znak mat. operacie
					{
						// A minus right after '(', an operator, 'n' or 's' is unary and becomes
						// the token '_', which buildTree turns into -1.0 times its operand; "2*-x"
						// gives "2*_x".
						numberOne.append('_');
					} else {
						if (startDeg == 0) //ak je to prve -x
						{
							// A leading minus is written as a product, so "-x" becomes "(0-1)*x".
							numberOne.append("(0-1)*");
						} else // v ostatnych pripadov ide o prepisanie na zapis: a - b
						{
							numberOne.append('-');
						}
					}
					break;
				case '[':
					numberOne.append('(');
					break;
				case ']':
					numberOne.append(')');
					break;
				default:
					numberOne.append(function.charAt(startDeg));
			}
		}
		// countTwo now tracks the buffer length and grows with each inserted '*', so the loop
		// reaches the end of the lengthened text.
		countTwo = numberOne.length();
		// insert implicit multiplication signs
		for (startDeg = 0; startDeg < countTwo - 1; startDeg++) {
			// Inserts '*' where a digit, x, e or π is directly followed by '(', x, π or one of the
			// letters a, c, l, s, t; "2x" becomes "2*x" and "3sin(x)" becomes "3*sin(x)".
			if (Character.isDigit(numberOne.charAt(startDeg)) ||
					numberOne.charAt(startDeg) == 'x' ||
					numberOne.charAt(startDeg) == 'e' ||
					numberOne.charAt(startDeg) == '\u03c0') {
				switch (numberOne.charAt(startDeg + 1)) {

					case '(':
					case 'a':
					case 'c':
					case 'l':
					case 's':
					case 't':
					case 'x':
					case '\u03c0':
						numberOne.insert(startDeg + 1, '*');
						countTwo++;
						break;
				}
			}
		}

		return numberOne.toString();
	}

	/**
	 * Returns the color of i. colour
	 *
	 * @param i order of colour
	 * @return RGB colour as int
	 */
	public int colorAt(int i) {
		// Fixed palette by index; indexes 0 and 7 share a value, and any index outside 0..7,
		// negatives included, gets the last value.
		if (i == 0) {
			return 0x00FF00;
		}
		if (i == 1) {
			return 0xFF00FF;
		}
		if (i == 2) {
			return 0xFBB917;
		}
		if (i == 3) {
			return 0x0000FF;
		}
		if (i == 4) {
			return 0xFFFF00;
		}
		if (i == 5) {
			return 0xFF0000;
		}
		if (i == 6) {
			return 0xFFE87C;
		}
		if (i == 7) {
			return 0x00FF00;
		}
		return 0xB93B8F;
	}

	public void setColor(int colour) {
		color = colour;
	}

	/**
	 * Evaluates this function
	 *
	 * @param position the value of x
	 * @return the result of evaluation
	 */
	public float evaluate(double position) {
		// Narrowing to float keeps about 7 significant digits, and magnitudes beyond the float
		// range become infinite.
		return (float) function.evaluate(position);
	}

	/**
	 * Builds Expression tree out of the TokenStack using RPN rules
	 *
	 * @param stack a TokenStack representation of the expression
	 * @return function an Expression object of the tree
	 */
	private Expression buildTree(TokenStack stack) {
		// ptr starts at the top index and only moves down; each reduction replaces an operator and
		// its operands with one tree at ptr.
		int ptr = stack.size() - 1;

		// A single token, such as a lone constant, becomes a leaf.
		if (stack.size() == 1) {
			return new Expression(stack.pop().
					toString());
		} else {
			while (stack.size() > 1) {

				while (ptr >= 0) {
					// Numbers, trees already built and the symbols x, π and e are operands, so the
					// scan passes over them.
					if (!(stack.elementAt(ptr) instanceof String) ||
							(stack.elementAt(ptr).
							toString().equals("x")) ||
							(stack.elementAt(ptr).
							toString().equals("\u03c0")) ||
							(stack.elementAt(ptr).
							toString().equals("e"))) {
						ptr--;
						continue;
					}
					String token = (String) stack.elementAt(ptr);
					Expression tree = new Expression(token);

					if (token.equals("+") ||
							token.equals("-") ||
							token.equals("*") ||
							token.equals("/") ||
							token.equals("^")) {
						// In the reversed copy an operator's operands lie just above it, right at
						// ptr+1 and left at ptr+2. For postfix "x 2 -" with 2 held as a number,
						// the copy is [-, 2, x], so index 0 becomes the tree x - 2.
						Object left = stack.elementAt(ptr + 2);
						if (left instanceof Expression) {
							tree.setLeft((Expression) left);
						} else {
							tree.setLeft(new Expression(left.toString()));
						}

						Object right = stack.elementAt(ptr + 1);
						if (right instanceof Expression) {
							tree.setRight((Expression) right);
						} else {
							tree.setRight(new Expression(right.toString()));
						}

						// Removing the highest index first keeps the lower indexes valid for the
						// next removals.
						stack.removeElementAt(ptr + 2);
						stack.removeElementAt(ptr + 1);
						stack.removeElementAt(ptr);
					} else {
						// Any other string is a one-argument function or the unary '_', taking its
						// operand from ptr+1.
						Object left3 = stack.elementAt(ptr + 1);
						if (left3 instanceof Expression) {
							tree.setLeft((Expression) left3);
						} else {
							tree.setLeft(new Expression(left3.toString()));
						}
						if (token.equals("_"))
						{
							// unary minus becomes -1.0 * operand
							tree.setToken("*");
							tree.setRight(tree.getLeft());
							tree.setLeft(new Expression("-1.0"));
						}
						stack.removeElementAt(ptr + 1);
						stack.removeElementAt(ptr);
					}
					// The new tree sits at ptr and is passed over on the next step because it is
					// not a String.
					stack.insertElementAt(tree, ptr);
				}
			}

		}

			// Any exception from popping or from the cast, such as a leftover token that never
			// became a tree, yields null; the constructor then skips derivatives and simplify
			// catches the failure.
			try {
				Expression result = (Expression) stack.pop();

				return result;

			} catch (Exception e) {
				return null;
			}

	}

	/**
	 * Function evaluates given stack of tokens
	 *
	 * @param position independent variable
	 * @param stack the TokenStack to be evaluated
	 * @return double containing the result
	 */
	private double evaluateStack(double position, TokenStack stack)
	{
		// Works on a reversed copy, so the caller's stack is not consumed and the same stacks
		// serve every Newton step; computed values collect on result.
		TokenStack postFix = copyStack(stack);
		TokenStack result = new TokenStack();
		while (postFix.size() > 0) {
			if (postFix.peek() instanceof Double) {
				result.push(postFix.pop());
			} else {
				String token = (String) postFix.pop();

				// x takes position, e and π their constants.
				if (token.equals("x") ||
						token.equals("e") ||
						token.equals("\u03c0")) { //ak premenna
					if (token.equals("x")) {
						result.push(new Double(position));
					}
					else {
					if (token.equals("e")) {
						result.push(new Double(Math.E));}
					if (token.equals("\u03c0")) {
						result.push(new Double(Math.PI));
					}}
				} else {// operator alebo funkcia
					// Every other token consumes the top value as its right or only operand;
					// binary operators then pop the left one.
					double val2 = ( (Double) result.pop()).doubleValue();

					if (token.equals("+")) {
						result.push(new Double(
								( (Double) result.pop()).doubleValue() + val2));
					}
					if (token.equals("-")) {
						result.push(new Double(
								( (Double) result.pop()).doubleValue() - val2));
					}
					if (token.equals("*")) {
						result.push(new Double(
								( (Double) result.pop()).doubleValue() * val2));
					}
					if (token.equals("/")) {
						// Division by zero discards the left operand and yields positive infinity
						// whatever its sign.
						if (val2 == 0) {
							result.pop();
							result.push(new Double(Double.POSITIVE_INFINITY));
						} else {
							result.push(new Double(
									( (Double) result.pop()).doubleValue() / val2));
						}
					}
					if (token.equals("_")) {
						result.push(new Double(-1 * val2));
					}
					if (token.equals("sin")) {
						result.push(new Double(Math.sin(val2)));
					}
					if (token.equals("cos")) {
						result.push(new Double(Math.cos(val2)));
					}
					if (token.equals("tan")) {
						result.push(new Double(Math.tan(val2)));
					}
					if (token.equals("cot")) {
						result.push(new Double(1/Math.tan(val2)));
					}
					if (token.equals("asin")) {
						// The inverse, hyperbolic, logarithm and power helpers are called on the
						// function tree object, so function must be non-null here.
						result.push(new Double(this.function.asin(val2)));
					}
					if (token.equals("acos")) {
						result.push(new Double(this.function.acos(val2)));
					}
					if (token.equals("atan")) {
						result.push(new Double(this.function.atan(val2)));
					}
					if (token.equals("acot")) {
						result.push(new Double(this.function.acot(val2)));
					}
					if (token.equals("sinh")) {
						result.push(new Double(this.function.sinh(val2)));
					}
					if (token.equals("cosh")) {
						result.push(new Double(this.function.cosh(val2)));
					}
					if (token.equals("tanh")) {
						result.push(new Double(this.function.tanh(val2)));
					}
					if (token.equals("coth")) {
						result.push(new Double(this.function.coth(val2)));
					}
					if (token.equals("sqrt")) {
						result.push(new Double(Math.sqrt(val2)));
					}
					if (token.equals("ln")) {
						result.push(new Double(this.function.ln(val2)));
					}
					if (token.equals("log")) {
						result.push(new Double(this.function.log(val2)));
								}
					if (token.equals("^")) {
						result.push(new Double(this.function.pow(((Double) result.pop()).
								doubleValue(), val2)));
					}
					if (token.equals("e")) {
						result.push(new Double(Math.E));
						postFix.pop();
					}
					if (token.equals("x")) {
						result.push(new Double(position));
						postFix.pop();
					}
					if (token.equals("\u03c0")) {
						result.push(new Double(Math.PI));
						postFix.pop();
					}
				}
			}
		}

		// The value left on top is the result.
		double final_result = ( (Double) result.pop()).doubleValue();
		return final_result;
	}

	/**
	 * implements Newton's method to find roots of an expression.
	 *
	 * @param start a starting position to find root from.
	 * @return double the number which represents root by Newton's method.
	 */
	public double newtonRoot(double start, TokenStack a, TokenStack b) {
		// Iterates while |f(start)| exceeds 1e-10, for at most 101 steps, with f and f' read from
		// token stacks a and b. Example: f = x^2-2 and f' = 2x from start 1 give 1.5, then
		// 1.41667, then about 1.41422.
		int counter = 0;
		int maxCounter = 100;
		double xN;

		while ((Math.abs(evaluateStack(start, a))) > 0.0000000001 && counter < maxCounter + 1) {
			counter++;

			//proper newton
			xN = start - (evaluateStack(start, a) / evaluateStack(start, b));

			// With a finite start, xN is NaN only when the quotient is, so this branch also leaves
			// start NaN and the loop ends, since comparisons with NaN are false.
			if (!Double.isNaN(xN)) {
				start = xN;
			} else {
				start = start + (evaluateStack(start, a) / evaluateStack(start, b));

			}
		}
		// Accepted only if fewer than 100 steps were used and f at the result is not above 0.1; a
		// NaN start passes this test and comes back as NaN.
		if (counter < 100 && !(evaluateStack(start, a) > 0.1)) {
			return start;
		} else {
			return Double.NaN;

		}
	}

	/**
	 * Remembers the widest interval scanned, so later calls scan only the parts extending it:
	 * after [-10, 10], a call for [-20, 10] scans [-20, -10] alone. The first call stores its
	 * bounds whatever the scan returns, and a failed extension leaves the bounds unchanged and
	 * returns false.
	 */
	public boolean findRoots(double min, double max, double step) {
		if (rootBounds == null) {
			rootBounds = new double[2];
			rootBounds[0] = min;
			rootBounds[1] = max;
			return scanRoots(min, max, step);
		}
		if (min < rootBounds[0]) {
			if (!scanRoots(min, rootBounds[0], step)) {
				return false;
			}
			rootBounds[0] = min;
		}
		if (max > rootBounds[1]) {
			if (!scanRoots(rootBounds[1], max, step)) {
				return false;
			}
			rootBounds[1] = max;
		}
		return true;
	}

	private boolean scanRoots(double min, double max, double step) {
		// let's find them...
		if (function.toString().equals("0")) {
			// A tree printing as "0" is zero everywhere, so 0.0 is recorded and no scan is done.
			roots.addElement(new Double(0.0D));
			return true;
		}

		// Any other constant has no roots to find and reports failure, which findRoots passes on.
		if (!function.containsSymbol("x")) {
			return false;
		}

		// presne roots
		double lastValue = function.evaluate(min);
		// When checking i, lastValue is f(i-2·step) and currentValue is f(i-step), and Newton
		// starts at i.
		double currentValue = function.evaluate(min+step);

		for (double i = min + 2*step; i <max+step; i += step) {
			// NaN samples clear rootsValid; infinite ones, as near poles, are passed over without
			// a root check.
			if (Double.isNaN(currentValue) || Double.isNaN(lastValue) ||
					Double.isInfinite(currentValue) || Double.isInfinite(lastValue)) {
				if (Double.isNaN(currentValue) ||
						Double.isNaN(lastValue)) {
					rootsValid = false;
				}
			} else if (lastValue > 0.0 && currentValue < 0 || lastValue < 0 &&
					currentValue > 0 || lastValue == 0 ||
					currentValue == 0) { // znamienko sa zmenilo
				// alebo rovna sa nule

				// potencialny koren pouzijeme Newtona
				double newrootNewton = newtonRoot(i, tokens, derivativeTokens);
				// Newton works on the parsed token stacks, not the simplified tree used for
				// sampling; a result already in the list is not added again.
				Double derp = new Double(newrootNewton);

				// nemame koren v listoch a nieje to velke
				if (!(roots.contains(derp)) &&
						!Double.isNaN(newrootNewton) &&
						!Double.isInfinite(newrootNewton)) {
					roots.addElement(derp);
				} else if (Double.isNaN(newrootNewton)) {
					rootsValid = false;
				}
			}

			lastValue = currentValue;
			currentValue = function.evaluate(i);
		}
		// If the list is still empty, earlier scans included, Newton is tried once with f(min)
		// used as the starting x.
		if (roots.isEmpty()) {
			double zapatoNewton = function.evaluate(min);
			if (!Double.isNaN(zapatoNewton) && !Double.isInfinite(zapatoNewton)) {
				zapatoNewton = newtonRoot(zapatoNewton, tokens, derivativeTokens);
				if (!(roots.contains(new Double(zapatoNewton))) &&
						!Double.isNaN(zapatoNewton) &&
						!Double.isInfinite(zapatoNewton)) {
					roots.addElement(new Double(zapatoNewton));
				} else if (Double.isNaN(zapatoNewton) ){
					rootsValid = false;
				}
			} else if (Double.isNaN(zapatoNewton)) {
				rootsValid = false;
			}

		}

		// Last fallback uses f(max) as the starting x and retries from the previous result plus
		// step, up to 10000 times, while the function at the Newton result is NaN or infinite.
		if (roots.isEmpty()) {
			double zapatoNewton = function.evaluate(max);
			if (!Double.isNaN(zapatoNewton) && !Double.isInfinite(zapatoNewton)) {
				// retry Newton from shifted starting points
				for (int countigger = 0; countigger < 10000
						&& (Double.isNaN(function.evaluate(newtonRoot(zapatoNewton, tokens, derivativeTokens)))
						|| Double.isInfinite(function.evaluate(newtonRoot(zapatoNewton, tokens, derivativeTokens))));
						countigger++, zapatoNewton = newtonRoot(zapatoNewton + step, tokens, derivativeTokens)) {
				}
				if (!(roots.contains(new Double(zapatoNewton))) &&
						!Double.isNaN(zapatoNewton) &&
						!Double.isInfinite(zapatoNewton)) {
					roots.addElement(new Double(zapatoNewton));
				} else if (Double.isNaN(zapatoNewton)) {
					rootsValid = false;
				}
			} else if (Double.isNaN(zapatoNewton)) {
				rootsValid = false;
			}
		}

		// Once past the constant checks, the scan reports success even when rootsValid was
		// cleared.
		return true;
	}

	/**
	 * Same interval bookkeeping as findRoots, using extremaBounds.
	 */
	public boolean findExtrema(double min, double max, double step) {
		if (extremaBounds == null) {
			extremaBounds = new double[2];
			extremaBounds[0] = min;
			extremaBounds[1] = max;
			return scanExtrema(min, max, step);
		}
		if (min < extremaBounds[0]) {
			if (!scanExtrema(min, extremaBounds[0], step)) {
				return false;
			}
			extremaBounds[0] = min;
		}
		if (max > extremaBounds[1]) {
			if (!scanExtrema(extremaBounds[1], max, step)) {
				return false;
			}
			extremaBounds[1] = max;
		}
		return true;
	}

	private boolean scanExtrema(double min, double max, double step) {
		// inicializacia
		if (extremaPoints == null) {
			extremaPoints = new ValueList[2];
			extremaPoints[0] = new ValueList(10, 5);
			extremaPoints[1] = new ValueList(10, 5);
		}

		// Konstantna funkcia ma min i max v kazdom mieste
		if (!function.containsSymbol("x")) {
			// For a constant both lists receive the constant's value rather than an x position; a
			// NaN constant falls through to the derivative scan.
			Double it = new Double(this.function.evaluate(min));
			if (!Double.isNaN(it.doubleValue())) {
				extremaPoints[0].addElement(it);
				extremaPoints[1].addElement(it);
				return true;
			}
		}
		// Both samples start at f'(min), so the first pass sees no sign change, and i runs through
		// max inclusive. Only strict sign changes count, so a derivative touching zero without
		// crossing is not reported.
		double lastValue = derivative.evaluate(min);
		double currentValue = derivative.evaluate(min);
		for (double i = min; i <= max; i += step) { //aby vylacilo i krajne body intervlau
			// opat znamienko
			if ((lastValue > 0 && currentValue < 0) ||
					(lastValue < 0 && currentValue > 0)) { // mame aktualny koren
				// pouzijeme Newtona
				// redukcia na druhu derivaciu:
				double mini = newtonRoot(i,  derivativeTokens, secondDerivativeTokens);
				// The Newton result for f' = 0 is sorted by the second derivative's sign there; a
				// value of exactly 0 or NaN puts it in neither list.
				double secondValue = secondDerivative.evaluate(mini);
				if (secondValue < 0) {
					Double derp = new Double(mini);

					if (!(extremaPoints[0].contains(derp)) &&
							!Double.isNaN(mini)) {
						extremaPoints[0].addElement(derp);
					} else if (Double.isNaN(mini)) {
						extremaValid = false;
					}
				} else if (secondValue > 0) {
					Double derp = new Double(mini);
					if (!(extremaPoints[1].contains(derp)) &&
							!Double.isNaN(mini)) {
						extremaPoints[1].addElement(derp);
					} else if (Double.isNaN(mini)) {
						extremaValid = false;
					}
				}
			}
			lastValue = currentValue;
			currentValue = derivative.evaluate(i); //od derivacie pocitam znamienko
		}


		return true;
	}

	/**
	 * Same interval bookkeeping as findRoots, using inflectionBounds.
	 */
	public boolean findInflections(double min, double max, double step) {
		if (inflectionBounds == null) {
			inflectionBounds = new double[2];
			inflectionBounds[0] = min;
			inflectionBounds[1] = max;
			return scanInflections(min, max, step);
		}
		if (min < inflectionBounds[0]) {
			if (!scanInflections(min, inflectionBounds[0], step)) {
				return false;
			}
			inflectionBounds[0] = min;
		}
		if (max > inflectionBounds[1]) {
			if (!scanInflections(inflectionBounds[1], max, step)) {
				return false;
			}
			inflectionBounds[1] = max;
		}
		return true;
	}

	private boolean scanInflections(double min, double max, double step) {
		if (inflections == null) {
			inflections = new ValueList(10, 5);
		}

		// Same sliding window as scanRoots but on f'', and zero samples count as candidates too.
		double lastValue = secondDerivative.evaluate(min);
		double currentValue = secondDerivative.evaluate(min+step);
		for (double i = (min + 2*step); i < max+step; i += step) {
			if ((lastValue > 0 && currentValue < 0) ||
					(lastValue < 0 && currentValue > 0) ||
					lastValue == 0 || currentValue == 0) { // zmena znamienka

				// A point is kept when it is new, not NaN and f''' there is nonzero; Newton runs a
				// second time from i, with the same inputs, for that f''' check.
				Double derp = new Double(
						newtonRoot(i, secondDerivativeTokens,this.thirdDerivativeTokens));
				if (!(inflections.contains(derp)) &&
						thirdDerivative.evaluate(newtonRoot(i,  secondDerivativeTokens,this.thirdDerivativeTokens)
												 ) != 0 &&
						!Double.isNaN(derp.doubleValue())) {
					inflections.addElement(derp);
				} else if (Double.isNaN(derp.doubleValue())) {
					inflectionsValid = false;
				}
			}
			lastValue = currentValue;
			currentValue = secondDerivative.evaluate(i);
		}
		// The scan reports success in every case.
		return true;
	}

	/**
	 * Integrates over this function using Simpson's rule
	 *
	 * @param lBndX X coordinate of the lower bound
	 * @param uBndX X coordinate of the upper bound
	 * @return value of integration
	 */
	public double integrate(double lBndX, double uBndX) {
		// Composite Simpson over 10000 panels of width 2m, each adding m/3·(f(x1)+4f(x2)+f(x3)).
		// Example: on [0, 1], m = 0.00005 and the first panel samples 0, 0.00005 and 0.0001.
		int calls = 10000;
		// Reversed or empty bounds give 0 rather than a negated integral.
		if (uBndX <= lBndX) {
			return 0.;
		}
		double m = (uBndX - lBndX) / (double) calls / 2.;
		double rv = 0;
		double x1 = lBndX;
		double x2 = x1 + m;
		double x3 = x1 + 2. * m;
		for (int i = 0; i < calls; i++) {
			rv += m * (function.evaluate(x1) + 4. * function.evaluate(x2) +
					function.evaluate(x3)) /
					3.;
			// Positions are recomputed from lBndX each panel instead of accumulated, so rounding
			// does not drift over 10000 additions.
			x1 = lBndX + 2. * (i + 1) * m;
			x2 = x1 + m;
			x3 = x1 + 2. * m;
		}
		return rv;
	}

	/**
	 * Simplifies specified expression
	 *
	 * @param e given expression, possibly unsimplified
	 * @return simplified expression for this function
	 */
	private Expression simplify(Expression e) {
		// After the tree's own simplify, the text is re-parsed, rebuilt and simplified again, up
		// to 10 more times, until the printed form stops changing.
		e = e.simplify();
		String old = e.toString();
		// Any exception, including a null tree from buildTree, returns the latest tree that was
		// simplified.
		try {
			ExpressionParser parser = new ExpressionParser(this, normalize(e.toString()));
			TokenStack tokens = parser.parse();
			e = buildTree(copyStack(tokens)).simplify();
			int tries = 0;
			while ((!old.equals(e.toString())) && (tries < 10)) {
				old = e.toString();
				parser = new ExpressionParser(this, normalize(e.toString()));
				tokens = parser.parse();
				e = buildTree(copyStack(tokens)).simplify();
				tries++;
			}
			return e;
		} catch (Exception ex) {
			return e;
		}
	}
}
