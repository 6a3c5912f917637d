package unnamed;

public class Expression { // this class holds a parse tree for a single-variable mathematical expression
	
	/**
	 * Functions and the unary minus "_" keep their argument in left and leave right null. Binary
	 * operators use both branches, and leaves use neither.
	 */
	Expression right;/** the right and left branch of this node, each of which is another parse tree */
	Expression left; 
	String token; /** the content of this node */
	/**the derivative of this node*/
	String derivative;
	private MathOps math = new StdMath(this);
	/**
	 * When true, constant binary operations fold to a number whatever their decimal places.
	 */
	public boolean evaluateOnly = false; //only evaluate, don't simplify any expressions
	
	double asin(double a /** input value */){
		return math.asin(a);
	}
	double acos(double a /** input value */){
		return math.acos(a);
	}
	double atan(double a /** input value */){
		return math.atan(a);
	}
	double ln(double a /** input genuine number */){
		return math.ln(a);
	}
	double log(double a /** input genuine number */){
		return math.log(a);
	}
	double pow(double a /** input genuine number */,double b /** input power*/){
		return math.pow(a,b);
	}
	
	public Expression(String a /** token of the new node */){ //create a leaf node holding this token
		reset(a);
	}

	private void reset(String a /**newly created token*/){ /** make this node a leaf holding the given token */
		token = a;
		updateDerivative();
		left = null;
		right = null;
	}
	/**
	 * Unlike reset, this keeps the existing children.
	 */
	public void setToken(String a /** new token*/){ /** give an existing node a new token */
		token = a;
		updateDerivative();
	}
	/**
	 * Only these tokens set a derivative here. For any other token the field keeps its previous
	 * value, which is null on a fresh node. sin, cos, sinh and cosh store the outer function's
	 * derivative name used by the chain rule.
	 */
	private void updateDerivative(){
		//easy cases for differentiation
		if (token.equals("x")){derivative="1";}
		if (isNumber(getToken())){derivative="0";}
		if (token.equals("sin")){derivative="cos";}
		if (token.equals("cos")){derivative="-sin";}
		if (token.equals("sinh")){derivative="cosh";}
		if (token.equals("cosh")){derivative="sinh";}
	}
	public void setLeft(Expression a /** an expression to become this expression's left child */){
		left = a;
	}
	public void setRight(Expression a /** an expression to become this expression's right child */){
		right = a;
	}
	public Expression getLeft(){
		return left;
	}
	private Expression getRight(){ 
		return right;
	}
	public String getToken() { //return the token for this expression as a string
		return token;
	}

	public double sinh(double a /** input angle in radians */){
		return 0.5*(math.pow(Math.E,a)-math.pow(Math.E,-1*a));
	}
	public double cosh(double a /** input angle in radians */){
		return 0.5*(math.pow(Math.E,a)+math.pow(Math.E,-1*a));
	}
	public double tanh(double a /**input value*/){
		// This equals (e^2a - 1)/(e^2a + 1), so tanh(0) is 0.
		return (1-(2/(math.pow(Math.E,2*a)+1)));
	}
	public double coth(double a /**input value*/){
		// This equals (e^2a + 1)/(e^2a - 1).
		return (1+(2/(math.pow(Math.E,2*a)-1)));
	}
	public double acot(double a /*input value*/){
		// The result lies in (0, π), so acot(0) is π/2.
		return Math.PI/2-math.atan(a);
	}
	
	/**Evaluates the function for any given value of x*/
	public double evaluate(double x /** this function's independent variable*/){ 
		if (token.equals("+")){
			return (getLeft().evaluate(x)+getRight().evaluate(x));//add the children's values together
		}else if (token.equals("*")){
			return (getLeft().evaluate(x)*getRight().evaluate(x));//multiply the children's values
		}else if (token.equals("-")){
			return (getLeft().evaluate(x)-getRight().evaluate(x));//subtract the right from the left
		}else if (token.equals("sin")){
			return Math.sin(getLeft().evaluate(x));
		}else if (token.equals("cos")){
			return Math.cos(getLeft().evaluate(x));
		}else if (token.equals("tan")){
			return Math.tan(getLeft().evaluate(x));
		}else if (token.equals("cot")){
			// Math.tan(0.0) is 0.0, so cot at 0 gives infinity rather than NaN.
			return 1/Math.tan(getLeft().evaluate(x));
		}
		else if (token.equals("_")){
			return -1*getLeft().evaluate(x);
		}else if (token.equals("sinh")){
			return sinh(getLeft().evaluate(x));
		}else if (token.equals("cosh")){
			return cosh(getLeft().evaluate(x));
		}else if (token.equals("tanh")){
			return tanh(getLeft().evaluate(x));
		}else if (token.equals("coth")){
			return coth(getLeft().evaluate(x));
		}else if (token.equals("asin")){
			return math.asin(getLeft().evaluate(x));
		}else if (token.equals("acos")){
			return math.acos(getLeft().evaluate(x));
		}else if (token.equals("atan")){
			return math.atan(getLeft().evaluate(x));
		}else if (token.equals("acot")){
			return acot(getLeft().evaluate(x));
		}else if (token.equals("sqrt")){
			return Math.sqrt(getLeft().evaluate(x));
		}
		else if (token.equals("^")){
			double pow = getRight().evaluate(x);
			// x^p with positive p gives exactly 0 near x = 0, without passing a tiny base to
			// math.pow. This only applies when the base node is the bare token x.
			if (Math.abs(x)<1.e-12&&getLeft().getToken().equals("x")&&pow>0){
				return 0;
			}
			// A negative base with an exponent strictly between 0 and 1 gives NaN, so (-8)^(1/3)
			// has no real value here. Exponents of 1 or more, and negative ones, still go to
			// math.pow.
			if (getLeft().evaluate(x)<0&&pow < 1&&pow>0){
				return Double.NaN;
			}else{
			return math.pow(getLeft().evaluate(x), pow);
			}
		}else if (token.equals("e")){
			return Math.E;
		}
		else if (token.equals("ln")){
			return math.ln(getLeft().evaluate(x));
		}else if (token.equals("log")){
			return math.log(getLeft().evaluate(x));
		}else if (token.equals("\u03C0")){
			return Math.PI;
		}
		else if (token.equals("/")){
			double bot = getRight().evaluate(x);
			
			
			// Only an exact zero divisor is caught. It gives NaN rather than the infinity plain
			// division would give.
			if (bot==0){
				return Double.NaN;
			}
			return getLeft().evaluate(x)/bot;
			
		}else if (token.equals("x")){ //if we have a value on its own
			return x;
		}
		// A leaf that matches no token above is parsed as a number. The token "NaN" yields NaN,
		// and any other unknown token throws NumberFormatException.
		return Double.parseDouble(token); //simply return the number
	}
	public String getDerivativeText() { /** returns an expression that can be input into a new Equation to find the n-th differential*/
		if (token.equals("NaN")){
			return "NaN";
		}
		if (token.equals("_")){
			return "-("+getLeft().getDerivativeText()+")";
		}else if (token.equals("+")){
			return "("+getLeft().getDerivativeText()+"+"+getRight().getDerivativeText()+")";
		}else if (token.equals("-")){
			// The right derivative is bracketed so its own signs are not merged with the
			// subtraction.
			return "("+getLeft().getDerivativeText()+"-("+getRight().getDerivativeText()+"))";
		}else if (token.equals("sin")||token.equals("cos")||token.equals("sinh")||token.equals("cosh")){
			//use the chain rule: (f(g(x)))'=f'(g(x))g'(x)
			return "("+getLeft().getDerivativeText()+")*"+derivative+"("+getLeft().getPlainText()+")";
		}else if (token.equals("ln")){
			return "(("+getLeft().getDerivativeText()+")/("+getLeft().getPlainText()+"))";//this counts as f(g(x))
		}else if (token.equals("*")){//f'(x)g(x)+f(x)g'(x)
			return "("+getLeft().getDerivativeText()+")*("+getRight().getPlainText()+")+("+getLeft().getPlainText()+")*("+getRight().getDerivativeText()+")";
		}else if (token.equals("/")){
			return "(((("+getLeft().getDerivativeText()+")*("+getRight().getPlainText()+")-("+getLeft().getPlainText()+")*("+getRight().getDerivativeText()+"))/(("+getRight().getPlainText()+")^2)))";
		}else if (token.equals("^")){
			if (getLeft().getPlainText().equals("e")){
				return "(("+getRight().getDerivativeText()+")*e^("+getRight().getPlainText()+"))";
			}else if (getLeft().getPlainText().equals("x")&&!getRight().containsSymbol("x")){ //common case: powers of x.
				return "(("+getRight().getPlainText()+")"+"*x^("+getRight().getPlainText()+"-1))";
			}
			// This is the power rule, which is right only for an exponent without x. Powers like
			// x^x must first go through differentiate() so they reach the e^ case.
			return "("+getLeft().getDerivativeText()+")*(("+getRight().getPlainText()+")*("+getLeft().getPlainText()+")^("+getRight().getPlainText()+"-1))";//this counts as f(g(x))
		}else if (token.equals("tan")){
			return "((" + getLeft().getDerivativeText() + ")*1/(cos("
					+ getLeft().getPlainText() + ")^2))";
		} else if (token.equals("tanh")) {
			return "((" + getLeft().getDerivativeText() + ")/(cosh("
					+ getLeft().getPlainText() + ")^2))";
		} else if (token.equals("cot")) {
			return "((" + getLeft().getDerivativeText() + ")*-1/(sin("
					+ getLeft().getPlainText() + ")^2))";
		} else if (token.equals("asin")) {
			return "((" + getLeft().getDerivativeText() + ")/(sqrt(1-("
					+ getLeft().getPlainText() + ")^2)))";
		} else if (token.equals("acos")) {
			return "(-1*(" + getLeft().getDerivativeText() + ")/(sqrt(1-("
					+ getLeft().getPlainText() + ")^2)))";
		} else if (token.equals("atan")) {
			return "((" + getLeft().getDerivativeText() + ")/(1+("
					+ getLeft().getPlainText() + ")^2))";
		} else if (token.equals("acot")) {
			return "(-1*(" + getLeft().getDerivativeText() + ")/(1+("
					+ getLeft().getPlainText() + ")^2))";
		} else if (token.equals("log")) {
			// The text uses ln(10), which treats log as base 10.
			return "((" + getLeft().getDerivativeText() + ")/((" + getLeft().getPlainText() + ")*ln(10)))";
		} else if (token.equals("coth")) {
			return "(-1*(" + getLeft().getDerivativeText() + ")/(sinh("
					+ getLeft().getPlainText() + ")^2))";
		} else if (token.equals("sqrt")) {
			return "((" + getLeft().getDerivativeText() + ")/(2*sqrt(" + getLeft().getPlainText() + ")))";
		}
		return derivative;
	}
	
	/**
	 * Every operand is bracketed, so text re-parsed from getDerivativeText never depends on
	 * operator precedence.
	 */
	public String getPlainText(){
		// return a simple representation of this function
		if (token.equals("_")){//unary minus
			return "-("+getLeft().getPlainText()+")";
		}
		if (right == null&&left==null){
			return token;
		}
		if (right != null&&left==null){
			return token+"("+getRight().getPlainText()+")";
		}else if (right==null&&left!=null){
			return token+"("+getLeft().getPlainText()+")";
		}else if (right!=null&&left!=null){
			return "("+getLeft().getPlainText()+")"+token+"("+getRight().getPlainText()+")";
		}
		return "no function..?";
	}
	private short precedence(String a /** find the precedence of the operator supplied*/){
		if (a.equals("+")||a.equals("-")){
			return 0;
		}else if (a.equals("*")||a.equals("/")){
			return 1;
		}else if (a.equals("^")){
			return 2;
		}else if (a.equals("sin")||a.equals("cos")||a.equals("tan")||a.equals("cot")||a.equals("sinh")||a.equals("cosh")||a.equals("tanh")||a.equals("coth")||a.equals("asin")||a.equals("acos")||a.equals("atan")||a.equals("acot")||a.equals("sqrt")||a.equals("ln")||a.equals("log")){
			return 3;
		}else{ //other symbols will not mess with precedence calculations
			return -1;
		}
	}
	
	private boolean isBasicOperator(String a /** define a basic operator (for recursive building) as +, - , / or * - nothing too complicated*/){
		return (a.equals("+")||a.equals("-")||a.equals("*")||a.equals("/"));
	}
	
	private boolean isAssociative(String a /** true for the +, *, ^ and unary minus tokens */){
		return (a.equals("+")||a.equals("*")||a.equals("^")||a.equals("_"));
	}
	
	/**
	 * The node is changed in place and this is returned. Children are simplified first so the
	 * patterns below see simplified subtrees. Number, x and NaN leaves are returned untouched.
	 */
	public Expression simplify(){ //always simplify depth-first
		if (isNumber(getToken())||getToken().equals("x")||getToken().equals("NaN")){
			return this;
		}else{
			if (getLeft()!=null){
				setLeft(getLeft().simplify());
			}
			if (getRight()!=null){
				setRight(getRight().simplify());
			}
			// Tokens are compared as text, so only a zero written "0.0", as Double.toString prints
			// it, matches. The same holds for "1.0" and "2.0" below.
			if (getToken().equals("+")&&getLeft().getToken().equals("0.0")){ //reset to the right side
				token = getRight().getToken(); //reduce the number of nodes
				if (getRight().getLeft()!=null){
					setLeft(getRight().getLeft());
				}else{
					setLeft(null);
				}
				if (getRight()!=null){
					setRight(getRight().getRight());
				}else{
					setRight(null);
				}
				
				updateDerivative();
			}

			// && binds tighter than ||, so this holds in two cases. One is a binary operator whose
			// children have no x, e or π. The other is any power with an exponent written "0.0",
			// whatever its base.
			if (!isNumber(getToken())&&(getToken().equals("+")||getToken().equals("-")||getToken().equals("*")||getToken().equals("/")||getToken().equals("^"))&&!getLeft().containsSymbol("x")&&!getRight().containsSymbol("x")&&!getLeft().containsSymbol("e")&&!getRight().containsSymbol("e")&&!getLeft().containsSymbol("\u03C0")&&!getRight().containsSymbol("\u03C0")||getToken().equals("^")&&getRight().getToken().equals("0.0")){ //evaluate binary operations on constant children.
				// Children must be numbers with fewer than 5 decimal places unless evaluateOnly is
				// set. The places of the result are not checked, so 1.0/3.0 folds to
				// 0.3333333333333333. The argument of evaluate has no effect when x is absent.
				if (evaluateOnly||((getLeft()!=null&&isNumber(getLeft().getToken())) && getRight()!=null&&isNumber(getRight().getToken()) && decimalPlaces(Double.parseDouble(getLeft().getToken()))<5 && getRight()!=null && decimalPlaces(Double.parseDouble(getRight().getToken()))<5) ){ //if only evaluating, or the left and right are both short numbers
					reset(Double.toString(evaluate(0)));

				} else if (getToken().equals("*")){
					//const1*(const2/thing) becomes (const1*const2)/thing
					if (isNumber(getLeft().getToken())&&getRight().getToken().equals("/")&&isNumber(getRight().getLeft().getToken())){
						setToken("/");
						setLeft(new Expression(String.valueOf(parseDouble(getLeft().getToken())*parseDouble(getRight().getLeft().getToken()))));
						setRight(getRight().getRight());
					}
					if (isNumber(getRight().getToken())&&getLeft().getToken().equals("/")&&isNumber(getLeft().getLeft().getToken())){
						setToken("/");
						// The left child is the "/" node whose right branch is the divisor, so it
						// is saved before setLeft replaces it.
						Expression bot = getLeft().getRight();
						setLeft(new Expression(String.valueOf(parseDouble(getRight().getToken())*parseDouble(getLeft().getLeft().getToken()))));
						setRight(bot);
					}
				}
			}
			
			//if we are multiplying part of this (by anything, leaving aside infinity), we can tell the whole thing must be 0 (let's leave undefined behaviour for another time)
			if ((getToken().equals("*")&&(getLeft().getToken().equals("0.0") || getRight().getToken().equals("0.0"))) || getToken().equals("^")&&getLeft().getToken().equals("0.0")){
				reset("0.0");
			}
			
			//0/n = 0
			if (getToken().equals("/")&&(getLeft().getToken().equals("0.0"))){
				// The divisor is not examined, so 0/0 also becomes 0.0.
				reset("0.0");
			}
			
			
			// Only fires when both sides are products. Coefficients that contain x are left alone.
			if ((getToken().equals("+")||getToken().equals("-"))&&getLeft().getToken().equals("*")&&getRight().getToken().equals("*")){
				if (getLeft().getLeft().containsSymbol("x") || getRight().getLeft().containsSymbol("x")){
					//do nothing. we can't simplify multiples of x.
				}else if (getLeft().getRight().sameTree(getRight().getRight())){ //if the multiplied binary factors are the same (surds must be split into constant*x^1/2
					if (isNumber(getLeft().getLeft().getToken())&& isNumber(getRight().getLeft().getToken())){
					if (getToken().equals("+")){
						setLeft(new Expression(Double.toString(parseDouble(getLeft().getLeft().getToken())+parseDouble(getRight().getLeft().getToken()))));
					}else{
						setLeft(new Expression(Double.toString(parseDouble(getLeft().getLeft().getToken())-parseDouble(getRight().getLeft().getToken()))));
					}
				}else if (getLeft().getLeft().getToken().equals("/")&&getRight().getLeft().getToken().equals("/")&&isNumber(getLeft().getLeft().getLeft().getToken())&&isNumber(getLeft().getLeft().getRight().getToken())&&isNumber(getRight().getLeft().getLeft().getToken())&&isNumber(getRight().getLeft().getRight().getToken())&&getLeft().getLeft().getRight().getToken().endsWith(".0")&&getRight().getLeft().getRight().getToken().endsWith(".0")){
					//consider f*g + h*m
					int LCM = lcm((int)parseDouble(getLeft().getLeft().getRight().getToken()), (int)parseDouble(getRight().getLeft().getRight().getToken()) );
					
					//construct a new LCM expression
					double f = parseDouble(getLeft().getLeft().getLeft().getToken())*(int)(LCM/parseDouble(getLeft().getLeft().getRight().getToken()));
					// Each numerator is scaled by LCM over its own denominator. For
					// (1/2)*f+(1/3)*f, LCM is 6, f = 1*3 = 3 and g = 1*2 = 2, giving (5.0/6)*f.
					// The int casts are exact because both denominators end in ".0".
					double g = parseDouble(getRight().getLeft().getLeft().getToken())*(int)(LCM/parseDouble(getRight().getLeft().getRight().getToken()));
					Expression bot = new Expression("/");
					bot.setRight(new Expression(String.valueOf(LCM)));
					/**see if we can avoid doing the following*/
					if (!(decimalPlaces(f)<5&&decimalPlaces(g)<5)){
						Expression top = new Expression(getToken());
						top.setLeft(new Expression(String.valueOf(f)));
						top.setRight(new Expression(String.valueOf(g)));
						bot.setLeft(top);
						setLeft(bot);
					}else{
					if (getToken().equals("+")){
						bot.setLeft(new Expression(String.valueOf(f+g)));
					}else{
						bot.setLeft(new Expression(String.valueOf(f-g)));
					}
					setLeft(bot);
					}
				}else{
					Expression newterm = new Expression(getToken());
					newterm.setLeft(getLeft().getLeft());
					newterm.setRight(getRight().getLeft());
					setLeft(newterm);
				}
					// All branches above leave the combined coefficient in left. The shared factor
					// is taken from the right term, turning a*f±b*f into (a±b)*f, for example
					// 2.0*sin(x)+3.0*sin(x) into 5.0*sin(x).
					token="*";
					setRight(getRight().getRight());
				}
			}
			
			// A product of two identical trees becomes a square. If the factor is already g^n with
			// numeric n, the exponent doubles, so (x^3.0)*(x^3.0) becomes x^6.0.
			if (getToken().equals("*")&&!isNumber(getRight().getToken())&&getLeft().sameTree(getRight())){
				token = "^";
				if (getRight().getRight()!=null&&getRight().getToken().equals("^")&&isNumber(getRight().getRight().getToken())){
					setRight(new Expression(Double.toString(2.0*parseDouble(getRight().getRight().getToken()))));
					setLeft(getLeft().getLeft()); //descend into left branch to add on to the exponent
				}else{
					setRight(new Expression("2.0"));
				}
			}
			
			// (h*f)*f becomes h*(f^2.0).
			if (getToken().equals("*")&&!isNumber(getRight().getToken())&&getLeft().getToken().equals("*")&&getRight().sameTree(getLeft().getRight())){
				Expression newright = new Expression("^");
				newright.setLeft(getRight());
				newright.setRight(new Expression("2.0"));
				setRight(newright);
				setLeft(getLeft().getLeft());
			}
			
			// Left already holds f, so only the exponent changes. A numeric exponent has 1 added
			// directly, and any other exponent becomes (1.0+n).
			if (getToken().equals("*")&&getRight().getToken().equals("^") && getRight().getLeft().sameTree(getLeft())){//if we have something like f*(f^(something))
				token = "^";
				if (isNumber(getRight().getRight().getToken())){
					setRight(new Expression(Double.toString(parseDouble(getRight().getRight().getToken())+1)));
				}else{//add a one to the exponent
					Expression newright = new Expression("+");
					newright.setRight(getRight().getRight());
					newright.setLeft(new Expression("1.0"));
					setRight(newright);
				}
			}
			
			// (h*f)*(f^n) becomes h*(f^(n+1)). The exponent is raised inside the right child, and
			// left drops to h.
			if (getToken().equals("*")&&getRight().getToken().equals("^")&& getLeft().getToken().equals("*")&&getRight().getLeft().sameTree(getLeft().getRight())){//if we have something like f*h*(f^(something))
				if (isNumber(getRight().getRight().getToken())){
					getRight().setRight(new Expression(Double.toString(parseDouble(getRight().getRight().getToken())+1)));
				}else{//add a one to the exponent
					Expression newright = new Expression("+");
					newright.setRight(getRight().getRight());
					newright.setLeft(new Expression("1.0"));
					getRight().setRight(newright);
				}
				setLeft(getLeft().getLeft());
			}
			
			
			if (getToken().equals("*")&&getLeft().getToken().equals("^") && getLeft().getLeft().sameTree(getRight())){//if we have something like (f^(something))*f (similar to above but check left side)
				token = "^";
				if (isNumber(getLeft().getRight().getToken())){
					setRight(new Expression(Double.toString(parseDouble(getLeft().getRight().getToken())+1)));
				}else{//add a one to the exponent
					Expression newright = new Expression("+");
					newright.setLeft(getLeft().getRight());
					newright.setRight(new Expression("1.0"));
					setRight(newright);
				}
				setLeft(getLeft().getLeft());
			}
			
			// (f^a)*(f^b) becomes f^(a+b). The sum is computed only when both exponents are
			// numbers.
			if (getToken().equals("*")&&getLeft().getToken().equals("^") && getRight().getToken().equals("^") && getLeft().getLeft().sameTree(getRight().getLeft())){//if we have something like (f^(something))*(f^(something)): add the exponents
				token = "^";
				if (isNumber(getLeft().getRight().getToken())&&isNumber(getRight().getRight().getToken())){
					setRight(new Expression(Double.toString(parseDouble(getLeft().getRight().getToken())+parseDouble(getRight().getRight().getToken()))));
				}else{//add both together
					Expression newright = new Expression("+");
					newright.setLeft(getLeft().getRight());
					newright.setRight(getRight().getRight());
					setRight(newright);
				}
				setLeft(getLeft().getLeft());
			}
			
			// (f^a)^b becomes f^(b*a). The new exponent is not simplified on this pass.
			if (getToken().equals("^")&&getLeft().getToken().equals("^")){ //raise to power of power (can extend this to use laws of indices)
				Expression newright = new Expression("*");
				newright.setLeft(getRight());
				newright.setRight(getLeft().getRight());
				setRight(newright);
				setLeft(getLeft().getLeft());
			}
			
			// This is a structural match only, and the divisor is not checked for zero.
			if (getToken().equals("/")&&getLeft().sameTree(getRight())){
				reset("1.0");
			}
			
			if ((getToken().equals("*")&&getLeft().getToken().equals("1.0"))||(getToken().equals("+")&&getLeft().getToken().equals("0.0"))){ //particular cases of simplifying by identity belong here.
				token = getRight().getToken(); //reduce the number of nodes
				// Mirrors the identity collapse further down: left is copied out of the old right
				// child before right is overwritten, because the second read also goes through
				// getRight().
				if (getRight().getLeft()!=null){
					setLeft(getRight().getLeft());
				}else{
					setLeft(null);
				}
				if (getRight().getRight()!=null){
					setRight(getRight().getRight());
				}else{
					setRight(null);
				}
				updateDerivative();
			}
			
			//simplify by identity
			if (((getToken().equals("*")||getToken().equals("/")||getToken().equals("^"))&&getRight().getToken().equals("1.0")) || (((getToken().equals("+")||getToken().equals("-"))&&getRight().getToken().equals("0.0")))){
				// Left is replaced last on purpose: both reads above go through getLeft(), so
				// right must be copied out of the old left child first. For example, (x+y)*1.0
				// becomes x+y.
				token = getLeft().getToken(); //reduce the number of nodes
				if (getLeft().getRight()!=null){
					setRight(getLeft().getRight());
				}else{
					setRight(null);
				}
				if (getLeft().getLeft()!=null){
					setLeft(getLeft().getLeft());
				}else{
					setLeft(null);
				}
				updateDerivative();
			}
			
			//do math with associativity
			if ((getToken().equals("/")&&isNumber(getRight().getToken()))&&(getLeft().getToken().equals("/")&&isNumber(getLeft().getLeft().getToken()))){ //(const1/thing)/const2 is allowed as it is (const1/const2)/thing
				double dbl = parseDouble(getRight().getToken());
				setRight(getLeft().getRight());
				setLeft(new Expression(Double.toString(parseDouble(getLeft().getLeft().getToken())/dbl)));
			}
			// (x/2)/3 becomes x/6.0.
			if ((getToken().equals("/")&&isNumber(getRight().getToken()))&&(getLeft().getToken().equals("/")&&isNumber(getLeft().getRight().getToken()))){ 	//(thing/const1)/const2 is allowed as it is thing/(const1*const2)
				setRight(new Expression(Double.toString(parseDouble(getRight().getToken())*parseDouble(getLeft().getRight().getToken()))));
				setLeft(getLeft().getLeft());
			}
			// 3*(x/2) becomes 1.5*x.
			if ((getToken().equals("*")&&isNumber(getLeft().getToken()))&&(getRight().getToken().equals("/")&&isNumber(getRight().getRight().getToken()))){
				//const1*(thing/const2) is allowed as it is (const1/const2)*thing
				double con2 = parseDouble(getRight().getRight().getToken());
				setRight(getRight().getLeft());
				setLeft(new Expression(Double.toString(parseDouble(getLeft().getToken())/con2)));
			}
			// (6*x)/3 becomes 2.0*x. The node token changes from "/" to "*".
			if ((getToken().equals("/")&&isNumber(getRight().getToken()))&&(getLeft().getToken().equals("*")&&isNumber(getLeft().getLeft().getToken()))){ 	//(const1*thing)/const2 is allowed as it is (const1/const2)*thing
				double con1 = parseDouble(getRight().getToken());
				setRight(getLeft().getRight());
				setLeft(new Expression(Double.toString(parseDouble(getLeft().getLeft().getToken())/con1)));
				setToken("*");
			}
			// (c1*t)*c2 becomes (c2*c1)*t.
			if ((getToken().equals("*")&&isNumber(getRight().getToken()))&&(getLeft().getToken().equals("*")&&isNumber(getLeft().getLeft().getToken()))){ 	//make one thing times a number
				double mul = parseDouble(getRight().getToken());
				setRight(getLeft().getRight());
				setLeft(new Expression(Double.toString(mul*parseDouble(getLeft().getLeft().getToken()))));
			}
			if ((getToken().equals("*")&&isNumber(getLeft().getToken()))&&(getRight().getToken().equals("*")&&isNumber(getRight().getRight().getToken()))){
				//likewise for const1*(thing*const2)
				double mul = parseDouble(getLeft().getToken());
				setLeft(new Expression(Double.toString(mul*parseDouble(getRight().getRight().getToken()))));
				setRight(getRight().getLeft());
			}
			//put constants on the left side for multiplication and addition
			if ((getToken().equals("*")||getToken().equals("+"))&&isNumber(getRight().getToken())&&!isNumber(getLeft().getToken())){
				Expression thing = getRight();
				setRight(getLeft());
				setLeft(thing);
			}
			
			//sin^2+cos^2 = 1 - don't multiply out anything else
			if(getToken().equals("+") && getLeft().getToken().equals("^") && getRight().getToken().equals("^") && getLeft().getRight().getToken().equals("2.0") && getRight().getRight().getToken().equals("2.0") && (( (getLeft().getLeft().getToken().equals("sin"))&&(getRight().getLeft().getToken().equals("cos")) ) || ( (getLeft().getLeft().getToken().equals("cos")) && (getRight().getLeft().getToken().equals("sin")) ) ) && getLeft().getLeft().getLeft().sameTree(getRight().getLeft().getLeft())){
				reset("1");
			}
			
			//deal with silly case of square root of 0
			if (getToken().equals("sqrt")&&getLeft().getToken().equals("0.0")){
				reset("0.0");
			}
			
			//make numeric trigonometric operations on any decimal number
			if ((getToken().equals("sin")||getToken().equals("cos")||getToken().equals("tan")||getToken().equals("cot")||getToken().equals("sinh")||getToken().equals("cosh")||getToken().equals("tanh")||getToken().equals("coth")||getToken().equals("asin")||getToken().equals("acos")||getToken().equals("atan")||getToken().equals("acot")||getToken().equals("sqrt")||getToken().equals("ln")||getToken().equals("log"))&&(isNumber(getLeft().getToken()) && decimalPlaces(evaluate(0))<5)){
				reset(Double.toString(evaluate(0)));
			}
			
			//if we can extend index laws to division, do that
			if (getToken().equals("/")&&getLeft().getToken().equals("^")&&getRight().getToken().equals("^")&&getLeft().getLeft().sameTree(getRight().getLeft())){
				//do laws of indices.
				token = "^";
				Expression exps = new Expression("-");
				exps.setLeft(getLeft().getRight());
				exps.setRight(getRight().getRight());
				setRight(exps);
				setLeft(getLeft().getLeft());
			}
			//n/(n^p) = n^(1-p)
			if (getToken().equals("/")&&getRight().getToken().equals("^")&&getLeft().sameTree(getRight().getLeft())){
					token = "^";
					Expression exps = new Expression("-");
					exps.setLeft(new Expression("1.0"));
					exps.setRight(getRight().getRight());
					setRight(exps);
			}
			//(n^p)/n = n^(p-1)
			if (getToken().equals("/")&&getLeft().getToken().equals("^")&&getRight().sameTree(getLeft().getLeft())){
							token = "^";
							Expression exps = new Expression("-");
							exps.setLeft(getLeft().getRight());
							exps.setRight(new Expression("1.0"));
							setRight(exps);
							setLeft(getLeft().getLeft());
			}
			
			// (h*f)/(f^p) becomes h/(f^(p-1)). When p-1 is exactly 1 the power is dropped, so
			// (h*f)/(f^2.0) becomes h/f.
			if (getToken().equals("/")&&getLeft().getToken().equals("*")&&getRight().getToken().equals("^")&&getLeft().getRight().sameTree(getRight().getLeft())){
				if (!isNumber(getRight().getRight().getToken())){
					Expression subtract = new Expression("-");
					subtract.setLeft(getRight().getRight());
					subtract.setRight(new Expression("1.0"));
					getRight().setRight(subtract);
				}else{
					//we are cancelling one component. if there's pow: 2 and pow: 3, this will leave pow: 1.
					if (parseDouble(getRight().getRight().getToken())-1.0 == 1.0){
						setRight(getRight().getLeft());
					}else{
						getRight().getRight().setToken(String.valueOf(parseDouble(getRight().getRight().getToken())-1.0));
					}
				}
				setLeft(getLeft().getLeft());
			}
			
			// Same as above with f as the left factor: (f*h)/(f^p) becomes h/(f^(p-1)).
			if (getToken().equals("/")&&getLeft().getToken().equals("*")&&getRight().getToken().equals("^")&&getLeft().getLeft().sameTree(getRight().getLeft())){
				if (!isNumber(getRight().getRight().getToken())){
					Expression subtract = new Expression("-");
					subtract.setLeft(getRight().getRight());
					subtract.setRight(new Expression("1.0"));
					getRight().setRight(subtract);
				}else{
					//we are cancelling one component. if there's pow: 2 and pow: 3, this will leave pow: 1.
					if (parseDouble(getRight().getRight().getToken())-1.0 == 1.0){
						setRight(getRight().getLeft());
					}else{
						getRight().getRight().setToken(String.valueOf(parseDouble(getRight().getRight().getToken())-1.0));
					}
				}
				setLeft(getLeft().getRight());
			}
			
			// (h*f^a)/(f^b) becomes h/(f^(b-a)). A numeric difference of exactly 1 leaves h/f.
			if (getToken().equals("/")&&getLeft().getToken().equals("*")&&getRight().getToken().equals("^")&&getLeft().getRight().getToken().equals("^")&&getLeft().getRight().getLeft().sameTree(getRight().getLeft())){
				if (isNumber(getRight().getRight().getToken())&&isNumber(getLeft().getRight().getRight().getToken()) ){
					 if ( (parseDouble(getRight().getRight().getToken()) - parseDouble(getLeft().getRight().getRight().getToken()) == 1.0 ) ){
						 setRight(getRight().getLeft());
					 }else{
					getRight().getRight().setToken(String.valueOf(parseDouble(getRight().getRight().getToken()) - parseDouble(getLeft().getRight().getRight().getToken())));
					 }
				}else{
					Expression subtract = new Expression("-");
					subtract.setLeft(getRight().getRight());
					subtract.setRight(getLeft().getRight().getRight());
					getRight().setRight(subtract);
				}
				setLeft(getLeft().getLeft());
			}
			
			
			
			if (getToken().equals("/")&&getLeft().getToken().equals("*")&&getRight().sameTree(getLeft().getRight())){
				setToken(getLeft().getLeft().getToken());
				updateDerivative();
				// setRight reads through the old left child, so it has to run before setLeft
				// overwrites that child. For example, (sin(x)*f)/f takes sin's token and branches.
				setRight(getLeft().getLeft().getRight());
				setLeft(getLeft().getLeft().getLeft());
			}
			if (getToken().equals("/")&&getLeft().getToken().equals("*")&&getRight().sameTree(getLeft().getLeft())){
				setToken(getLeft().getRight().getToken());
				updateDerivative();
				setRight(getLeft().getRight().getRight());
				setLeft(getLeft().getRight().getLeft());
			}
			
			if (getToken().equals("*")&&getLeft().getToken().equals("/")&&getRight().sameTree(getLeft().getRight())){
				setToken(getLeft().getLeft().getToken());
				updateDerivative();
				setRight(getLeft().getLeft().getRight());
				setLeft(getLeft().getLeft().getLeft());
			}
				
		}
	return this;
	}
	
	/**
	 * Differentiates nothing itself. Children are visited first, then every power whose exponent
	 * contains x is rewritten as e^(g*ln(f)), so getDerivativeText can use its e^ rule together
	 * with the product and ln rules.
	 */
	public Expression differentiate(){ 
		if (getLeft()!=null){
			setLeft(getLeft().differentiate());
		}
		if (getRight()!=null){
			setRight(getRight().differentiate());
		}
		if (getToken().equals("^")){
			if (getRight().containsSymbol("x")){
				//apply the function as e^(ln(f(x)))
				Expression newleft = new Expression("*");
				newleft.setLeft(getRight());
				newleft.setRight(new Expression("ln"));
				newleft.getRight().setLeft(getLeft());
				setLeft(new Expression("e"));
				setRight(newleft);
			}
			
		}
		return this;
	}
	
	private boolean isNumber(String a){
		// e and π count as numbers. A leading "-" counts only when the token is longer than one
		// character, so the minus operator is not a number. An empty token throws.
		return (Character.isDigit(a.charAt(0))||(a.length()>1&&a.charAt(0)=='-')||a.equals("e")||a.equals("\u03C0"));
	}
	public String toString(){
		//convert +- to -
		StringBuffer changed = new StringBuffer();
 		String notchanged = buildString();
 		for (int p = 0;p<notchanged.length();p++){
 			switch (notchanged.charAt(p)){
 			// A "+" directly followed by "-" collapses into one "-", so "x+-3" prints as "x-3".
 			// p++ skips the consumed "-".
 			case '+': if (notchanged.length()>p+1&&notchanged.charAt(p+1)=='-') {
 							changed.append('-');
 							p++;
 						}else{
 							changed.append('+');
 						}
 						break;
 			default:    		changed.append(notchanged.charAt(p));
 						
 			}
 		}
 		return changed.toString();
 	}
	private String buildString(){ 
		//builds a readable reproduction of the expression from the tree
		boolean addLeftBrackets = false;
		boolean addRightBrackets = false;
		if (token.equals("_")){
			// A child with no right branch prints as -3 or -sin(x). A binary child gets brackets,
			// as in -(x+1).
			if (getLeft().getRight()==null){
				return "-"+getLeft().toString();
			}else{
				return "-("+getLeft().toString()+")";
			}
		}
		if (getToken().equals("NaN")){
			return getToken();
		}else if (isNumber(getToken())||getToken().equals("x")){
			// Whole-number values print without ".0", so "2.0" prints as "2". e and π are skipped
			// because Double.parseDouble rejects them.
			if (isNumber(getToken())&&!getToken().equals("e")&&!getToken().equals("\u03C0")&&Double.parseDouble(getToken())%1 == 0){
				return Long.toString((long)(Double.parseDouble(getToken())));
			}
			return getToken();
		}else if (token.equals("sin")||token.equals("cos")||token.equals("tan")||token.equals("cot")||token.equals("sinh")||token.equals("cosh")||token.equals("tanh")||token.equals("coth")||token.equals("asin")||token.equals("acos")||token.equals("atan")||token.equals("acot")||token.equals("sqrt")||token.equals("ln")||token.equals("log")){
			return token+"("+getLeft().toString()+")";
		}else{
		// A left operand is bracketed when it binds more loosely, or when it has the same
		// precedence under ^. So (x+1)*2 and (x^2)^3 keep their brackets.
		if (left!=null&&(!isNumber(getLeft().getToken())&&!getLeft().getToken().equals("x"))&&(precedence(getLeft().token)<precedence(token)||(precedence(token) == precedence(getLeft().token) && !isBasicOperator(token)))){
			//add brackets to the left binary operation that has a lower precedence
			addLeftBrackets = true;
		}
		// A right operand is bracketed when it binds more loosely, or when it has the same
		// precedence under a non-associative operator. So x-(y+z) keeps its brackets, while
		// x+(y-z) prints as x+y-z.
		if (right!=null&&(!isNumber(getRight().getToken())&&!getRight().getToken().equals("x")&&precedence(getRight().token)<precedence(token)||(precedence(token) == precedence(getRight().token) && !isAssociative(token)))){
			//add brackets to the right binary operation that has a lower precedence
			addRightBrackets = true;
		}
		if (addLeftBrackets&&addRightBrackets){
			return ("("+getLeft().toString()+")"+token+"("+getRight().toString()+")");
		}else if (addLeftBrackets&&getRight()!=null){
			return ("("+getLeft().toString()+")"+token+getRight().toString());
		}else if (addLeftBrackets&&getRight()==null){
			return ("("+getLeft().toString()+")"+token);
		}else if (addRightBrackets&&getLeft()!=null){
			return (getLeft().toString()+token+"("+getRight().toString()+")");
		}else if (addRightBrackets&&getLeft()==null){
			return (token+"("+getRight().toString()+")");
		}else{
			if (getRight()==null){
				return (token+getLeft().toString());
			}else{
		return getLeft().toString()+token+getRight().toString();
			}
		}
		}
	}
	public boolean sameTree(Expression a){
		// Tokens are compared as text, so "2" and "2.0" are different trees.
		if (!(a.getToken()).equals(getToken())){return false;}
		if (getLeft()==null&&a.getLeft()!=null){
			return false;
		}
		if (getLeft()!=null&&a.getLeft()==null){
			return false;
		}
		if (getRight()==null&&a.getRight()!=null){
			return false;
		}
		if (getRight()!=null&&a.getRight()==null){
			return false;
		}
		if (getLeft()!=null&&a.getLeft()!=null&&!getLeft().sameTree(a.getLeft())){return false;}
		if (getRight()!=null&&a.getRight()!=null&&!getRight().sameTree(a.getRight())){return false;}
		return true;
	}
	public boolean containsSymbol(String variable){
		if (token.equals(variable)){
			return true;
		}
		if (getLeft()!=null){
			if (getLeft().containsSymbol(variable)){
				return true;
			}
		}
		if (getRight()!=null){
			if (getRight().containsSymbol(variable)){
				return true;
			}
		}
		return false;
	}
	/**
	 * This counts the characters after the point in Double.toString. 0.125 gives 3, but 1.0E-5
	 * gives 4, because the exponent characters are counted too.
	 */
	public int decimalPlaces(double num){
		double dbl = num;
		String dblStr = dbl+"";
		int point = dblStr.indexOf(".")!=-1 ? dblStr.indexOf(".") : dblStr.indexOf(",");
		int placesAfterZero = point == -1 ? Integer.MAX_VALUE : dblStr.substring(point).length()-1;//count the characters after the decimal point (NaN and Infinity have none: never a short number)
		return placesAfterZero;
	}
	//Euclidean algorithm for GCD (return highest common factor of number a and number b)
	static int gcd(int a,int b){
		a = Math.abs(a); //the subtraction below only ends for positive numbers
		b = Math.abs(b);
		// gcd(0,6) is 6 and gcd(0,0) is 0.
		if (a == 0 || b == 0){
			return a + b;
		}
		 while (a != b)
	        {
	            if (a > b)
	                a -= b;
	            else
	                b -= a;
	        }
	 
	        return a;
	}
	
	//Find lowest common multiple
	static int lcm(int a,int b){
		// b is divided by the gcd before multiplying, so lcm(4,6) = 4*(6/2) = 12. The int product
		// wraps on overflow. If both inputs are zero the gcd is 0 and the division throws
		// ArithmeticException.
		return a * (b / gcd(a, b));
	}
	
	
    private static double parseDouble(String in){
    	if (in.equals("\u03C0")){
    		// π and e map to their constants. Any other non-numeric text throws
    		// NumberFormatException.
    		return Math.PI;
    	}else if (in.equals("e")){
    		return Math.E;
    	}else{ //put symbols on a pedestal
    		return Double.parseDouble(in);
    	}
    }
}
