package unnamed;

/**
 * The graphing calculator: builds its screens from the views in graphcalc.res
 * and handles what the user does on them.
 */
public class GraphCalculator extends FormController {
    // Set by the screen hooks while FormController's constructor runs: no initialisers here
    BaseCanvas mainForm;
    TextArea display;
    AutoRepeatCanvas clearButton;

    BaseCanvas functionsForm, helpForm, resultDialog, intervalResultDialog, valueTableIntervalDialog;
    GraphCanvas plotter;
    FunctionAnalyzer currentFunction;
    String mode;
    boolean plotReady;
    boolean vibrate;
    boolean resultValid;
    short screenState;
    // Where the error dialog goes back to
    BaseCanvas errorBack;
    // The texts of the functions plotted so far
    final FunctionList plottedFunctions = new FunctionList(1);

    // Texts in the chosen language
    String rootsLabel = "Roots";
    String intersectionsLabel = "Intersections";
    String foundLabel = "Found";
    String maximaLabel = "maxima";
    String maximaLabel2 = "Maxima";
    String minimaLabel = "Minima";
    String localMaxMessage = "Highest maximum";
    String localMinMessage = "Lowest minimum";
    String notFoundLabel = "Not found:";
    String inflectionLabel = "Inflection points";
    String graphHelpText = "Keys: + and - zoom, drag to move, hold for f(x). 1 legend, 3 trace (arrows move it), "
            + "0 \u03c0 axis, 5 centre, 7 all markers, 9 axes, * zoom in, # zoom out.";

    public GraphCalculator(String resourceName) {
        super(resourceName);
    }

    public static void main(String[] args) {
        new GraphCalculator("/graphcalc");
    }

    protected void onMainInit(BaseCanvas bc) {
        mainForm = bc;
        display = findFunctionTextArea(bc);
        clearButton = new AutoRepeatCanvas(this, "C");
        clearButton.setName("cButton");
        findUpperCommandContainer(bc).add(clearButton);
        findCalcButton(bc).addActionListener(new ClearHandler(this));
        String[] keys = {"xButton", "pointButton", "lParanthesesButton", "rParanthesesButton", "gradButton",
                "divideButton", "minusButton", "multiplyButton", "oneButton", "plusButton", "powButton", "eButton", "rButton"};
        CommandHandler[] handlers = {new AppendCharX(this), new AppendDecimalPoint(this), new AppendOpenParen(this),
                new AppendCloseParen(this), new AppendDegree(this), new AppendDivide(this), new AppendMinus(this),
                new AppendMultiply(this), new AppendOne(this), new AppendPlus(this), new AppendPower(this),
                new AppendCharE(this), new AppendCharR(this)};
        for (int i = 0; i < keys.length; i++)
            ((Button) findByName(keys[i], bc)).addActionListener(handlers[i]);

        bc.addCommand(new Context("Menu", 1));

        plotter = new GraphCanvas();
        String[] labels = {"Back", "Roots", "Extrema", "Inflection points", "Intersections", "Help"};
        Context[] commands = new Context[labels.length];
        for (int i = 0; i < labels.length; i++)
            plotter.addCommand(commands[i] = new Context(labels[i], 40 + i));
        plotter.setCommandListener(new MenuCommandListener(this, commands[0], commands[1], commands[2], commands[3],
                commands[4], commands[5]));
    }

    protected void onMainPlotButtonAction(Component c, ActionEvent ae) {
        new ApplyInputRunnable(this).run();
        if (currentFunction == null)
            return;
        if (!plottedFunctions.contains(display.getText()))
            plottedFunctions.add(display.getText());
        plotReady = true;
        plotter.show();
    }

    // The Menu command opens the menu
    protected boolean consumesCommand1() {
        showForm("MenuList", null);
        return true;
    }

    protected void onMenuListInit(BaseCanvas bc) {
        bc.addCommand(new Context("Back", 3));
    }

    protected boolean consumesCommand3() {
        mainForm.show();
        return true;
    }

    // Each entry of the menu first checks the function on the display
    protected void onMenuListMultiListAction(Component c, ActionEvent ae) {
        int entry = ((List) c).getSelectedIndex();
        if (!validateInput(display.getText()))
            return;
        if (entry <= 2) {
            mode = new String[] {"roots", "maxima", "inflection"}[entry];
            intervalResultDialog = (BaseCanvas) showForm("IntervalResultDialog", null);
        } else if (entry == 3)
            showDerivatives();
        else if (entry == 4)
            showForm("IntegralDialog", null);
        else if (entry == 5)
            valueTableIntervalDialog = (BaseCanvas) showForm("ValueTableIntervalDialog", null);
        else if (entry == 6)
            showForm("CertainValueDialog", null);
    }

    // Solves on its own thread behind the process dialog, then shows the results
    protected void onIntervalCalculateButtonAction(Component c, ActionEvent ae) {
        // a fresh analyzer: SolveRunnable drops what lies outside the interval from its lists
        currentFunction = new FunctionAnalyzer(currentFunction.getExpression());
        resultDialog = (BaseCanvas) createForm(getForm(), "ResultDialog");
        showForm("ProcessDialog", null);
        new Thread(() -> {
            new SolveRunnable(this).run();
            if (!resultValid)
                showError("The interval is not valid", intervalResultDialog);
            else if (!(mode.equals("maxima") ? currentFunction.extremaValid
                    : mode.equals("inflection") ? currentFunction.inflectionsValid : currentFunction.rootsValid))
                showForm("DiscontinuousDialog", null);
            else
                resultDialog.show();
        }).start();
    }

    protected void onDiscontinuousOkButtonAction(Component c, ActionEvent ae) {
        resultDialog.show();
    }

    protected void onResultChangeIntervalAction(Component c, ActionEvent ae) {
        intervalResultDialog.show();
    }

    protected void onMainDfxButtonAction(Component c, ActionEvent ae) {
        if (validateInput(display.getText()))
            showDerivatives();
    }

    // Shows currentFunction and its first three derivatives
    private void showDerivatives() {
        Container dialog = showForm("DerivativesDialog", null);
        findFxTextArea(dialog).setText("f(x) = " + currentFunction.toDisplayString());
        findDxTextArea(dialog).setText("f'(x) = " + currentFunction.derivative);
        findDdxTextArea(dialog).setText("f''(x) = " + currentFunction.secondDerivative);
        findDddxTextArea(dialog).setText("f'''(x) = " + currentFunction.thirdDerivative);
    }

    protected void onIntegralCalculateButtonAction(Component c, ActionEvent ae) {
        BaseCanvas dialog = (BaseCanvas) findRootContainer(c);
        double from = evaluateAt(findFromTextField(dialog).getText());
        double to = evaluateAt(findToTextField(dialog).getText());
        if (Double.isNaN(from) || Double.isNaN(to))
            showError("The interval is not valid", dialog);
        else
            findResultLabel(dialog).setText("\u222b " + currentFunction.getExpression() + " dx = "
                    + currentFunction.formatWithPi(currentFunction.integrate(from, to)));
    }

    // One row of the value table for each step from the lower to the upper bound
    protected void onValueTableIntervalCalculateButtonAction(Component c, ActionEvent ae) {
        double from = evaluateAt(findFromTextField(valueTableIntervalDialog).getText());
        double to = evaluateAt(findToTextField(valueTableIntervalDialog).getText());
        double step = evaluateAt(findStepwidthTextField(valueTableIntervalDialog).getText());
        if (Double.isNaN(from) || Double.isNaN(to) || !(step > 0)) {
            showError("The interval or the step is not valid", valueTableIntervalDialog);
            return;
        }
        Container table = findResultContainer(showForm("ValueTableDialog", null));
        for (int i = 0; from + i * step <= to + step / 1000; i++) {
            double x = from + i * step;
            Container row = createForm(getForm(), "TableContainer");
            findXLabel(row).setText("x = " + currentFunction.formatWithPi(x));
            findYLabel(row).setText("f(x) = " + currentFunction.formatWithPi(currentFunction.evaluate(x)));
            table.add(row);
        }
    }

    protected void onValueTableChangeIntervalAction(Component c, ActionEvent ae) {
        valueTableIntervalDialog.show();
    }

    protected void onCertainValueCalculateButtonAction(Component c, ActionEvent ae) {
        BaseCanvas dialog = (BaseCanvas) findRootContainer(c);
        double x = evaluateAt(findUserInputTextField(dialog).getText());
        if (Double.isNaN(x))
            showError("Not a number: " + findUserInputTextField(dialog).getText(), dialog);
        else
            findResultLabel(dialog).setText("f(" + currentFunction.formatWithPi(x) + ") = "
                    + currentFunction.formatWithPi(currentFunction.evaluate(x)));
    }

    // These go back to Main
    protected void onIntervalCancelButtonAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onResultBackButtonAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onDerivativesOkButtonAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onIntegralCancelButtonAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onValueTableIntervalCancelButtonAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onValueTableBackToCalculatorAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onCertainValueCancelButtonAction(Component c, ActionEvent ae) { mainForm.show(); }

    // The help goes back where it was opened from
    protected void onHelpFormButtonAction(Component c, ActionEvent ae) {
        (screenState == 2 ? plotter : mainForm).show();
    }

    // Types on the display as the Append* keys do
    private void type(String s) {
        display.setText((display.getText().equals("0") ? "" : display.getText()) + s);
    }

    protected void onMainCeroButtonAction(Component c, ActionEvent ae) { type("0"); }
    protected void onMainTwoButtonAction(Component c, ActionEvent ae) { type("2"); }
    protected void onMainThreeButtonAction(Component c, ActionEvent ae) { type("3"); }
    protected void onMainFourButtonAction(Component c, ActionEvent ae) { type("4"); }
    protected void onMainFiveButtonAction(Component c, ActionEvent ae) { type("5"); }
    protected void onMainSixButtonAction(Component c, ActionEvent ae) { type("6"); }
    protected void onMainSevenButtonAction(Component c, ActionEvent ae) { type("7"); }
    protected void onMainEightButtonAction(Component c, ActionEvent ae) { type("8"); }
    protected void onMainNineButtonAction(Component c, ActionEvent ae) { type("9"); }
    protected void onMainPiButtonAction(Component c, ActionEvent ae) { type("\u03c0"); }
    protected void onMainSinButtonAction(Component c, ActionEvent ae) { type("sin("); }
    protected void onMainCosButtonAction(Component c, ActionEvent ae) { type("cos("); }
    protected void onMainTanButtonAction(Component c, ActionEvent ae) { type("tan("); }
    protected void onMainCotButtonAction(Component c, ActionEvent ae) { type("cot("); }
    protected void onMainSinhButtonAction(Component c, ActionEvent ae) { type("sinh("); }
    protected void onMainCoshButtonAction(Component c, ActionEvent ae) { type("cosh("); }
    protected void onMainTanhButtonAction(Component c, ActionEvent ae) { type("tanh("); }
    protected void onMainCothButtonAction(Component c, ActionEvent ae) { type("coth("); }
    protected void onMainAsinButtonAction(Component c, ActionEvent ae) { type("asin("); }
    protected void onMainAcosButtonAction(Component c, ActionEvent ae) { type("acos("); }
    protected void onMainAtanButtonAction(Component c, ActionEvent ae) { type("atan("); }
    protected void onMainLnButtonAction(Component c, ActionEvent ae) { type("ln("); }
    protected void onMainSqrtButtonAction(Component c, ActionEvent ae) { type("sqrt("); }

    protected void onMainAcButtonAction(Component c, ActionEvent ae) {
        display.setText("0");
    }

    protected void onErrorDialogButtonAction(Component c, ActionEvent ae) {
        errorBack.show();
    }

    // Shows the error dialog with what is wrong; its button goes back to the given screen
    void showError(String message, BaseCanvas back) {
        errorBack = back;
        findErrorTypeLabel(showForm("ErrorDialog", null)).setText(message);
    }

    /**
     * Builds currentFunction from the text (null when the text is not a function).
     *
     * @return whether the text is a function; if not, the error dialog says why
     */
    boolean validateInput(String text) {
        currentFunction = null;
        String fault = "Not a function: " + text;
        try {
            FunctionAnalyzer function = new FunctionAnalyzer(text);
            if (function.isValid()) {
                currentFunction = function;
                return true;
            }
        } catch (RuntimeException | Error e) {
            if (e.getMessage() != null)
                fault = e.getMessage();
        }
        showError(fault, mainForm);
        return false;
    }

    /**
     * @return the value of a constant expression such as -2\u03c0, NaN when the text is not one
     */
    double evaluateAt(String text) {
        try {
            FunctionAnalyzer value = new FunctionAnalyzer(text);
            if (value.isValid() && !value.function.containsSymbol("x"))
                return value.function.evaluate(0);
        } catch (RuntimeException | Error e) {
        }
        return Double.NaN;
    }

    void setResultValid(boolean valid) {
        resultValid = valid;
    }

    // Removes the last character of the display
    void backspaceFor(GraphCalculator calc) {
        String text = calc.display.getText();
        calc.display.setText(text.length() > 1 ? text.substring(0, text.length() - 1) : "0");
    }

    void vibrateFor(GraphCalculator calc) {
        if (calc.vibrate)
            Display.getInstance().vibrate(50);
    }

    // Calculates the display: a number for a constant, the simplified function otherwise
    void evaluateFor(GraphCalculator calc) {
        new EvaluateRunnable(calc).run();
        if (calc.currentFunction != null)
            calc.display.setText(calc.currentFunction.toDisplayString());
    }

    // Remembers where the help was opened from (2: the graph)
    void setScreenStateFor(GraphCalculator calc, short state) {
        calc.screenState = state;
    }
}
