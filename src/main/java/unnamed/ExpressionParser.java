/*
 * Converts a normalized expression string into postfix tokens by the shunting-yard method, in one
 * left-to-right pass over the text. Numbers and the constants x, e and π go straight to the output
 * TokenStack. Operators, the unary minus "_", function names and "(" wait on a side stack until
 * precedence, a closing parenthesis or the end of the text releases them. An operandExpected flag
 * tracks whether the next token must start an operand, which catches two operands or two binary
 * operators in a row. Every syntax error goes through fail, which marks the owning
 * FunctionAnalyzer invalid and then throws an Error rather than an exception.
 */
package unnamed;

/**
 * Turns a normalized expression (see FunctionAnalyzer.normalize) into postfix.
 * Element 0 of the result is the first postfix token; numbers are Double, all
 * other tokens String. "_" is the unary minus.
 */
class ExpressionParser {
    /**
     * The one-operand functions, longest names first so that the longest one matches
     */
    private static final String[] FUNCTIONS = {"asin", "acos", "atan", "acot", "sinh", "cosh", "tanh", "coth",
            "sqrt", "sin", "cos", "tan", "cot", "log", "ln"};

    /**
     * Used only by fail, to mark the analyzer invalid before the Error is thrown.
     */
    private final FunctionAnalyzer owner;
    private final String text;

    ExpressionParser(FunctionAnalyzer owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    /**
     * @return the postfix tokens
     * @throws Error on a syntax error, after marking the owner invalid
     */
    TokenStack parse() {
        // Receives operands as soon as they are read, and operators only when they are released
        // from the operators stack.
        TokenStack output = new TokenStack();
        // Holds "(", "_", binary operators and function names until their operands are out; a
        // function name always sits directly under its own "(".
        java.util.Stack<String> operators = new java.util.Stack<String>();
        // True wherever the next token must begin an operand: at the start and after "(", a binary
        // operator, "_" or a function name. "2x" fails at x because the number has already cleared
        // it.
        boolean operandExpected = true;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || c == '.') {
                int end = i;
                // Takes the longest run of digits and dots; a malformed run such as "1.2.3" is
                // then rejected by Double.valueOf.
                while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.'))
                    end++;
                operand(operandExpected, text.substring(i, end));
                try {
                    output.push(Double.valueOf(text.substring(i, end)));
                } catch (NumberFormatException e) {
                    fail("bad number " + text.substring(i, end));
                }
                operandExpected = false;
                i = end;
            } else if (c == 'x' || c == 'e' || c == '\u03c0') {
                operand(operandExpected, String.valueOf(c));
                output.push(String.valueOf(c));
                operandExpected = false;
                i++;
            } else if (c == '(') {
                operand(operandExpected, "(");
                operators.push("(");
                i++;
            } else if (c == ')') {
                // A ")" must close an operand, so "()" and "2+)" fail here.
                if (operandExpected)
                    fail("missing operand before )");
                // Releases everything back to the matching "(", which is removed from the stack
                // just below.
                while (!operators.isEmpty() && !operators.peek().equals("("))
                    output.push(operators.pop());
                // With no "(" left there are more closing than opening parentheses.
                if (operators.isEmpty())
                    fail("unbalanced parentheses");
                operators.pop();
                // a function takes the parenthesised group after it
                if (!operators.isEmpty() && isFunction(operators.peek()))
                    output.push(operators.pop());
                i++;
            } else if (c == '_') {
                // A unary minus is allowed only where an operand may start, and it is pushed
                // without releasing anything. Its precedence 3 is below "^", so "_x^2" gives x 2 ^
                // _, that is -(x^2).
                operand(operandExpected, "-");
                operators.push("_");
                i++;
            } else if ("+-*/^".indexOf(c) != -1) {
                if (operandExpected)
                    fail("missing operand before " + c);
                // "2-3-4" gives 2 3 - 4 -, because an equal precedence releases the stacked "-".
                // "2^3^2" gives 2 3 2 ^ ^, because an equal "^" stays stacked.
                String op = String.valueOf(c);
                // ^ is right-associative, the others left-associative
                while (!operators.isEmpty() && !operators.peek().equals("(")
                        && (precedence(operators.peek()) > precedence(op)
                        || precedence(operators.peek()) == precedence(op) && !op.equals("^")))
                    output.push(operators.pop());
                operators.push(op);
                operandExpected = true;
                i++;
            } else {
                String name = null;
                // FUNCTIONS is tried in order and the first match wins, so "sinh(" matches sinh
                // rather than sin.
                for (int f = 0; f < FUNCTIONS.length && name == null; f++)
                    if (text.startsWith(FUNCTIONS[f], i))
                        name = FUNCTIONS[f];
                if (name == null)
                    fail("unknown name at " + text.substring(i));
                operand(operandExpected, name);
                i += name.length();
                // The name must be followed directly by "(", whose ")" later moves the name to the
                // output; "sinx" fails here.
                if (i >= text.length() || text.charAt(i) != '(')
                    fail(name + " needs (");
                operators.push(name);
            }
        }
        // The text must not end on an operator, "_" or "(".
        if (operandExpected)
            fail("missing operand at the end");
        while (!operators.isEmpty()) {
            // A "(" still on the stack at the end was never closed.
            if (operators.peek().equals("("))
                fail("unbalanced parentheses");
            output.push(operators.pop());
        }
        return output;
    }

    /**
     * Rejects an operand, "(", "_" or a function name that comes where an operator was expected.
     */
    private void operand(boolean operandExpected, String token) {
        if (!operandExpected)
            fail("two operands in a row at " + token);
    }

    private void fail(String message) {
        // The owner is marked invalid before the throw, so it stays flagged even if a caller
        // catches the Error; a catch of Exception alone would not stop it.
        owner.setValid(false);
        throw new Error("Syntax error: " + message);
    }

    private static boolean isFunction(String token) {
        // Tells a ")" whether the token under its "(" is a function that owns the group.
        return java.util.Arrays.asList(FUNCTIONS).contains(token);
    }

    /**
     * + - bind loosest, then * /, then the unary minus, then ^
     */
    private static int precedence(String op) {
        // "(" and function names fall through to 0. The popping loop stops at "(", and a name is
        // always under its "(", so neither is ever compared here.
        if (op.equals("+") || op.equals("-"))
            return 1;
        if (op.equals("*") || op.equals("/"))
            return 2;
        if (op.equals("_"))
            return 3;
        if (op.equals("^"))
            return 4;
        return 0;
    }
}
