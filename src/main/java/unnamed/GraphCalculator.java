/*
 * Runs the graphing calculator's screens through on...Init and on...Action hooks. These keep the
 * typed function in the display, turn it into currentFunction through validateInput, and hand that
 * to the analysis dialogs, the integral, the value table and the GraphCanvas plotter.
 * currentFunction, mode and the stored dialog fields form the shared state: the menu or the
 * functions list sets them before a dialog opens, and that dialog's Calculate handler reads them
 * later. Interval solving runs SolveRunnable on a separate thread and then reads resultValid and
 * the analyzer's valid flags to choose the next screen. The user-facing texts come from a TEXTS
 * row chosen by setLanguage.
 */
package unnamed;

/**
 * The graphing calculator: builds its screens from the views in graphcalc.res
 * and handles what the user does on them.
 */
public class GraphCalculator extends FormController {
    // Set by the screen hooks while FormController's constructor runs: no initialisers here
    BaseCanvas mainForm;
    /**
     * Holds the typed function. The text "0" stands for an empty entry: type replaces it,
     * backspace falls back to it and AC sets it.
     */
    TextArea display;
    /**
     * The C key, made here rather than read from the resource, and added to the upper command
     * container in onMainInit.
     */
    AutoRepeatCanvas clearButton;

    /**
     * Kept so later handlers can show these dialogs again or read their fields. resultDialog is
     * built before solving, and intervalResultDialog is where interval errors and Change interval
     * return to.
     */
    BaseCanvas functionsForm, helpForm, resultDialog, intervalResultDialog, valueTableIntervalDialog;
    GraphCanvas plotter;
    /**
     * Null after a failed validateInput; every analysis handler reads it without a null check, so
     * the menu validates first.
     */
    FunctionAnalyzer currentFunction;
    /**
     * "roots", "maxima", "inflection" or "intersections". It picks the valid flag checked after
     * solving and where the results' Back goes.
     */
    String mode;
    /**
     * True after Plot on Main and false after plotting the ticked functions.
     */
    boolean plotReady;
    boolean vibrate;
    /**
     * Read by the solving thread once SolveRunnable has run; false sends the user back to the
     * interval dialog with an error.
     */
    boolean resultValid;
    /**
     * 1 when help is opened from the menu, 2 when it is opened from the graph; only 2 makes the
     * help's button return to the plotter.
     */
    short screenState;
    // Where the error dialog goes back to
    BaseCanvas errorBack;
    // The texts of the functions plotted so far
    final FunctionList plottedFunctions = new FunctionList(1);

    // Texts in the chosen language, set by setLanguage
    String rootsLabel, intersectionsLabel, foundLabel, maximaLabel, maximaLabel2, minimaLabel, localMaxMessage,
            localMinMessage, notFoundLabel, inflectionLabel, graphHelpText, helpText;
    // The chosen language: 0 English, 1 French, 2 German, 3 Spanish
    int language;

    // Each language's texts, in the order of the fields above
    static final String[][] TEXTS = {
        {"Roots", "Intersections", "Found", "maxima", "Maxima", "Minima", "Highest maximum", "Lowest minimum",
            "Not found:", "Inflection points",
            "Keys: + and - zoom, drag to move, hold for f(x). 1 legend, 3 trace (arrows move it), "
                + "0 \u03c0 axis, 5 centre, 7 all markers, 9 axes, * zoom in, # zoom out.",
            "Type a function of x on the keys. = calculates it, C removes the last character (hold it to keep "
                + "removing), AC clears. Plot draws the function, f' shows its derivatives. Menu: roots, "
                + "maxima/minima and inflection points in an interval, derivatives, integral, value table, "
                + "value at x, the functions plotted so far, settings."},
        {"Racines", "Intersections", "Trouv\u00e9", "maxima", "Maxima", "Minima", "Maximum le plus haut",
            "Minimum le plus bas", "Non trouv\u00e9 :", "Points d'inflexion",
            "Touches : + et - zooment, glisser d\u00e9place, maintenir montre f(x). 1 l\u00e9gende, 3 suivi (les fl\u00e8ches "
                + "le d\u00e9placent), 0 axe en \u03c0, 5 centrer, 7 tous les rep\u00e8res, 9 axes, * zoom avant, # zoom arri\u00e8re.",
            "Tapez une fonction de x sur les touches. = la calcule, C efface le dernier caract\u00e8re (maintenir pour "
                + "continuer), AC efface tout. Plot trace la fonction, f' montre ses d\u00e9riv\u00e9es. Menu : racines, "
                + "maxima/minima et points d'inflexion dans un intervalle, d\u00e9riv\u00e9es, int\u00e9grale, tableau de "
                + "valeurs, valeur en x, les fonctions trac\u00e9es, r\u00e9glages."},
        {"Nullstellen", "Schnittpunkte", "Gefunden", "Maxima", "Maxima", "Minima", "H\u00f6chstes Maximum",
            "Tiefstes Minimum", "Nicht gefunden:", "Wendepunkte",
            "Tasten: + und - zoomen, ziehen verschiebt, halten zeigt f(x). 1 Legende, 3 Verfolgen (Pfeile "
                + "bewegen es), 0 \u03c0-Achse, 5 zentrieren, 7 alle Markierungen, 9 Achsen, * vergr\u00f6\u00dfern, # verkleinern.",
            "Geben Sie eine Funktion von x \u00fcber die Tasten ein. = berechnet sie, C l\u00f6scht das letzte Zeichen "
                + "(halten l\u00f6scht weiter), AC l\u00f6scht alles. Plot zeichnet die Funktion, f' zeigt ihre Ableitungen. "
                + "Men\u00fc: Nullstellen, Maxima/Minima und Wendepunkte in einem Intervall, Ableitungen, Integral, "
                + "Wertetabelle, Wert an der Stelle x, die gezeichneten Funktionen, Einstellungen."},
        {"Ra\u00edces", "Intersecciones", "Encontrados", "m\u00e1ximos", "M\u00e1ximos", "M\u00ednimos", "M\u00e1ximo m\u00e1s alto",
            "M\u00ednimo m\u00e1s bajo", "No encontrado:", "Puntos de inflexi\u00f3n",
            "Teclas: + y - ampl\u00edan, arrastrar mueve, mantener muestra f(x). 1 leyenda, 3 seguimiento (las "
                + "flechas lo mueven), 0 eje en \u03c0, 5 centrar, 7 todas las marcas, 9 ejes, * acercar, # alejar.",
            "Escriba una funci\u00f3n de x con las teclas. = la calcula, C borra el \u00faltimo car\u00e1cter (mant\u00e9ngala para "
                + "seguir borrando), AC borra todo. Plot dibuja la funci\u00f3n, f' muestra sus derivadas. Men\u00fa: "
                + "ra\u00edces, m\u00e1ximos/m\u00ednimos y puntos de inflexi\u00f3n en un intervalo, derivadas, integral, tabla de "
                + "valores, valor en x, las funciones dibujadas, ajustes."}};

    public GraphCalculator(String resourceName) {
        super(resourceName);
        // The label fields are null until this runs, because it comes only after FormController's
        // constructor has returned.
        setLanguage(0);
    }

    /**
     * chosen must be 0 to 3, or TEXTS[chosen] throws. The texts are copied by position, so each
     * TEXTS row must keep the order of these assignments.
     */
    void setLanguage(int chosen) {
        language = chosen;
        String[] texts = TEXTS[chosen];
        rootsLabel = texts[0];
        intersectionsLabel = texts[1];
        foundLabel = texts[2];
        maximaLabel = texts[3];
        maximaLabel2 = texts[4];
        minimaLabel = texts[5];
        localMaxMessage = texts[6];
        localMinMessage = texts[7];
        notFoundLabel = texts[8];
        inflectionLabel = texts[9];
        graphHelpText = texts[10];
        helpText = texts[11];
    }

    public static void main(String[] args) {
        // The resource is named without its .res suffix.
        new GraphCalculator("/graphcalc");
    }

    /**
     * Wires Main's keys, adds the Menu command and builds the plotter once, with its six commands.
     */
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
        // keys[i] is wired to handlers[i], so both arrays must keep the same length and order.
        for (int i = 0; i < keys.length; i++)
            ((Button) findByName(keys[i], bc)).addActionListener(handlers[i]);

        // Id 1 is the id handled by consumesCommand1, which opens the menu.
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
        // ApplyInputRunnable runs on the calling thread; if currentFunction is still null
        // afterwards, nothing is plotted.
        new ApplyInputRunnable(this).run();
        if (currentFunction == null)
            return;
        // Each text is stored only once, so a text's position in plottedFunctions identifies a
        // single row of the functions form.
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
        // Id 3 is handled by consumesCommand3, which the settings screen's Back shares.
        bc.addCommand(new Context("Back", 3));
    }

    // Back on the menu and the settings
    protected boolean consumesCommand3() {
        mainForm.show();
        return true;
    }

    // Each entry of the menu that analyses first checks the function on the display
    protected void onMenuListMultiListAction(Component c, ActionEvent ae) {
        // 0 roots, 1 maxima and minima, 2 inflection points, 3 derivatives, 4 integral, 5 value
        // table, 6 value at x, 7 functions, 8 settings, 9 help and anything above 9 About. Only
        // entries 0 to 6 validate the display first.
        int entry = ((List) c).getSelectedIndex();
        if (entry == 9) {
            // State 1 makes the help's button return to Main.
            setScreenState((short) 1);
            helpForm = (BaseCanvas) showForm("HelpForm", null);
            findTextArea(helpForm).setText(helpText);
        } else if (entry >= 7)
            showForm(entry == 7 ? "FunctionsForm" : entry == 8 ? "SettingsForm" : "AboutForm", null);
        else if (!validateInput(display.getText()))
            return;
        else if (entry <= 2) {
            // Entry 1, for example, sets mode to "maxima", which later selects extremaValid after
            // solving.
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
        // Built before the process dialog appears, so that the worker thread only has to show it.
        resultDialog = (BaseCanvas) createForm(getForm(), "ResultDialog");
        showForm("ProcessDialog", null);
        // The handler returns at once. After solving, the thread shows one of three screens: an
        // error returning to the interval dialog, DiscontinuousDialog when the mode's valid flag
        // is false, or the results. "maxima" checks extremaValid, "inflection" checks
        // inflectionsValid, and "roots" and "intersections" check rootsValid.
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
        // After the warning about gaps, OK still shows the results.
        resultDialog.show();
    }

    protected void onResultChangeIntervalAction(Component c, ActionEvent ae) {
        intervalResultDialog.show();
    }

    protected void onMainDfxButtonAction(Component c, ActionEvent ae) {
        // Shows the derivatives only if the display holds a valid function, because
        // showDerivatives needs a non-null currentFunction.
        if (validateInput(display.getText()))
            showDerivatives();
    }

    // Shows currentFunction and its first three derivatives
    private void showDerivatives() {
        // Needs currentFunction to be set; both callers validate first.
        Container dialog = showForm("DerivativesDialog", null);
        findFxTextArea(dialog).setText("f(x) = " + currentFunction.toDisplayString());
        findDxTextArea(dialog).setText("f'(x) = " + currentFunction.derivative);
        findDdxTextArea(dialog).setText("f''(x) = " + currentFunction.secondDerivative);
        findDddxTextArea(dialog).setText("f'''(x) = " + currentFunction.thirdDerivative);
    }

    protected void onIntegralCalculateButtonAction(Component c, ActionEvent ae) {
        BaseCanvas dialog = (BaseCanvas) findRootContainer(c);
        // Bounds go through evaluateAt, so constant expressions such as "-2π" work, and any text
        // containing x gives NaN.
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
        // !(step > 0) rejects NaN as well as zero and negative steps.
        if (Double.isNaN(from) || Double.isNaN(to) || !(step > 0)) {
            showError("The interval or the step is not valid", valueTableIntervalDialog);
            return;
        }
        Container table = findResultContainer(showForm("ValueTableDialog", null));
        // The step/1000 slack keeps the last row despite rounding: from 0 to 0.3 with step 0.1,
        // 3·0.1 is 0.30000000000000004, which is just above 0.3. From 0 to 2 with step 0.5 the
        // rows are x = 0, 0.5, 1, 1.5 and 2, and x = 2.5 stops the loop. A lower bound above the
        // upper one gives an empty table.
        for (int i = 0; from + i * step <= to + step / 1000; i++) {
            double x = from + i * step;
            // Each row is a fresh TableContainer holding the x label and the f(x) label.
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
        // x may be a constant expression such as π/2; any text containing x is rejected as NaN.
        double x = evaluateAt(findUserInputTextField(dialog).getText());
        if (Double.isNaN(x))
            showError("Not a number: " + findUserInputTextField(dialog).getText(), dialog);
        else
            findResultLabel(dialog).setText("f(" + currentFunction.formatWithPi(x) + ") = "
                    + currentFunction.formatWithPi(currentFunction.evaluate(x)));
    }

    // These go back to Main
    protected void onIntervalCancelButtonAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onDerivativesOkButtonAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onIntegralCancelButtonAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onValueTableIntervalCancelButtonAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onValueTableBackToCalculatorAction(Component c, ActionEvent ae) { mainForm.show(); }
    protected void onCertainValueCancelButtonAction(Component c, ActionEvent ae) { mainForm.show(); }

    // After intersections the results go back to the functions list
    protected void onResultBackButtonAction(Component c, ActionEvent ae) {
        (mode.equals("intersections") ? functionsForm : mainForm).show();
    }

    // One row with a box to tick for each function plotted so far
    protected void onFunctionsFormInit(BaseCanvas bc) {
        // Kept for tickedFunctions and as the return screen for errors. Rows are added in
        // plottedFunctions order, so row i shows plottedFunctions.get(i).
        functionsForm = bc;
        for (Object text : plottedFunctions) {
            Container row = createForm(getForm(), "FunctionContainer");
            findCheckBox(row).setText((String) text);
            findFunctionsContainerList(bc).add(row);
        }
    }

    // The texts of the ticked functions
    private FunctionList tickedFunctions() {
        FunctionList ticked = new FunctionList(1);
        ContainerList rows = findFunctionsContainerList(functionsForm);
        // Relies on row i matching plottedFunctions index i; the delete handler opens the form
        // again after every removal so that this holds.
        for (int i = 0; i < rows.getComponentCount(); i++)
            if (findCheckBox(rows.getComponentAt(i)).isSelected())
                ticked.add(plottedFunctions.get(i));
        return ticked;
    }

    // Draws the ticked functions together; the graph's Back comes back here
    protected void onFunctionsFormPlotButtonAction(Component c, ActionEvent ae) {
        FunctionList functions = new FunctionList(1);
        // A new analyzer per ticked text; these are not validated first.
        for (Object text : tickedFunctions())
            functions.add(new FunctionAnalyzer((String) text));
        plotter.setFunctions(functions);
        plotReady = false;
        plotter.show();
    }

    // Two functions meet where their difference has a root
    protected void onFunctionsFormIntersectionsAction(Component c, ActionEvent ae) {
        FunctionList ticked = tickedFunctions();
        // Intersections need exactly two ticked functions.
        if (ticked.size() != 2) {
            showError("Tick two functions", functionsForm);
            return;
        }
        // Each text is bracketed so the whole second function is subtracted. x+1 and 2x give
        // (x+1)-(2x), not x+1-2x, whose roots are where the two graphs meet.
        currentFunction = new FunctionAnalyzer("(" + ticked.get(0) + ")-(" + ticked.get(1) + ")");
        // This mode also sends the results' Back to the functions list instead of Main.
        mode = "intersections";
        intervalResultDialog = (BaseCanvas) showForm("IntervalResultDialog", null);
    }

    protected void onFunctionsFormDeleteButtonAction(Component c, ActionEvent ae) {
        // Texts are unique in plottedFunctions, so removeAll drops exactly the ticked entries.
        plottedFunctions.removeAll(tickedFunctions());
        showForm("FunctionsForm", null);
    }

    protected void onFunctionsFormBackButtonAction(Component c, ActionEvent ae) {
        mainForm.show();
    }

    // Ticks the chosen language and the vibration setting
    protected void onSettingsFormInit(BaseCanvas bc) {
        // Indexed by language, so the buttons must stay in the TEXTS row order: English, French,
        // German, Spanish.
        new RadioButton[] {findRadioButtonEnglish(bc), findRadioButtonFrench(bc), findRadioButtonGerman(bc),
                findRadioButtonSpanish(bc)}[language].setSelected(true);
        findVibrateCheckBox(bc).setSelected(vibrate);
        // Id 3 goes to consumesCommand3, back to Main.
        bc.addCommand(new Context("Back", 3));
    }

    protected void onSettingsEnglishAction(Component c, ActionEvent ae) { setLanguage(0); }
    protected void onSettingsFrenchAction(Component c, ActionEvent ae) { setLanguage(1); }
    protected void onSettingsGermanAction(Component c, ActionEvent ae) { setLanguage(2); }
    protected void onSettingsSpanishAction(Component c, ActionEvent ae) { setLanguage(3); }

    protected void onSettingsVibrateCheckBoxAction(Component c, ActionEvent ae) {
        // vibrate() checks this flag before every vibration.
        vibrate = ((CheckBox) c).isSelected();
    }

    protected void onAboutFormButtonAction(Component c, ActionEvent ae) {
        mainForm.show();
    }

    // The help goes back where it was opened from
    protected void onHelpFormButtonAction(Component c, ActionEvent ae) {
        (screenState == 2 ? plotter : mainForm).show();
    }

    // Types on the display as the Append* keys do
    private void type(String s) {
        // A display of "0" counts as empty, so typing "5" gives "5" rather than "05", and "sin("
        // gives "sin(".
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
        // Returns to the screen named by the last showError call.
        errorBack.show();
    }

    // Shows the error dialog with what is wrong; its button goes back to the given screen
    void showError(String message, BaseCanvas back) {
        // Only the latest return screen is kept; a second error overwrites it.
        errorBack = back;
        findErrorTypeLabel(showForm("ErrorDialog", null)).setText(message);
    }

    /**
     * Builds currentFunction from the text (null when the text is not a function).
     *
     * @return whether the text is a function; if not, the error dialog says why
     */
    boolean validateInput(String text) {
        // Cleared first, so any failure leaves currentFunction null rather than holding the
        // previous function.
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
        // The error dialog returns to Main.
        showError(fault, mainForm);
        return false;
    }

    /**
     * @return the value of a constant expression such as -2\u03c0, NaN when the text is not one
     */
    double evaluateAt(String text) {
        try {
            FunctionAnalyzer value = new FunctionAnalyzer(text);
            // Only constants are accepted, so evaluating at 0 gives the value; "-2π" gives about
            // -6.2832. Any exception is swallowed and becomes NaN, which every caller checks.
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
    void backspace() {
        String text = display.getText();
        // A one-character display falls back to "0". A function name loses only its last letter,
        // so "sin(" becomes "sin".
        display.setText(text.length() > 1 ? text.substring(0, text.length() - 1) : "0");
    }

    void vibrate() {
        // Vibrates for 50 ms, and only while the setting is ticked.
        if (vibrate)
            Display.getInstance().vibrate(50);
    }

    // Calculates the display: a number for a constant, the simplified function otherwise
    void evaluate() {
        // Runs on the calling thread; the display keeps its text when currentFunction is null
        // afterwards.
        new EvaluateRunnable(this).run();
        if (currentFunction != null)
            display.setText(currentFunction.toDisplayString());
    }

    // Remembers where the help was opened from (2: the graph)
    void setScreenState(short state) {
        screenState = state;
    }
}
