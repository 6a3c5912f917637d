package unnamed;

/**
 * A stack of expression tokens: numbers as Double, everything else as String.
 */
class TokenStack extends java.util.Stack<Object> {
}
