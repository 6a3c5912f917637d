/*
 * Routes the lifecycle and input events of a user interface built from a resource to overridable
 * hook methods. show() registers component classes under the type names the resource uses,
 * optionally opens a state machine and applies its first theme, then displays the container named
 * Main, either through showForm or by building it with createContainer and firing the show and
 * ready dispatch itself. Init, show, ready and named events pick a hook by comparing a container
 * name or a string against one fixed list of names. Commands first pass a consumesCommand hook
 * chosen by context id, then go to dispatchComponentAction, which picks a handler by
 * root-container name and component name. The on-prefixed hooks are all empty and the
 * consumesCommand and handles...List hooks all return false, so what happens on each event is
 * decided by a subclass's overrides.
 */
package unnamed;

import java.io.IOException;

/**
 * Being abstract, it is created only through a subclass, and both constructors run show() during
 * construction. By Java's rules a subclass's overrides of onPrepare, applyThemeOverlay,
 * onStateMachineLoaded and, on the path without a state machine, the Main show and ready hooks
 * therefore run before that subclass's own field initializers and constructor body.
 */
public abstract class FormController extends ComponentRegistry {
	/**
	 * Holds the container whose hook is being dispatched. dispatchFormShow and
	 * dispatchContainerInit assign it before comparing names, and a matched branch in each of the
	 * six name-dispatch chains sets it back to null after its hook returns. Being private, it is
	 * read and written only by this class.
	 */
	private Container currentContainer;
    /**
     * First step of show(), run before any component class is registered and before a state
     * machine is opened or a theme applied, so an override finds nothing registered or loaded yet.
     */
    protected void onPrepare() {
    }

    /**
     * Called once per show() call, after the resource name and state machine are stored and any
     * theme is applied, and before Main is displayed; on the path without a state machine it is
     * passed getForm() instead.
     */
    protected void onStateMachineLoaded(StateMachine stateMachine) {
    }

    /**
     * Delegates to show() and discards the container it returns. A null stateMachine together with
     * loadTheme false skips opening anything and leads to the branch that builds Main straight
     * from resourceName.
     */
    public FormController(StateMachine stateMachine, String resourceName, boolean loadTheme) {
        show(stateMachine, resourceName, loadTheme);
    }

    /**
     * Returns the Main container that ends up displayed. Example: show(null, "/theme", true) opens
     * the state machine with openWithOverlays; show(null, "/theme.res", true) uses open and prints
     * a warning; if either throws IOException the trace is printed, stateMachine stays null and
     * Main is built with createContainer. A non-null stateMachine is used as given, no file is
     * opened, and its theme is still applied when loadTheme is true.
     */
    public Container show(StateMachine stateMachine, String resourceName, boolean loadTheme) {
        onPrepare();
        // Binds each type name as written in the resource to the class to create. All fifteen
        // registrations happen before the state machine is opened and before createContainer
        // builds Main.
        registerComponentClass("InfiniteProgress", InfiniteProgress.class);
        registerComponentClass("RadioButton", RadioButton.class);
        registerComponentClass("Dialog", Dialog.class);
        registerComponentClass("TextArea", TextArea.class);
        registerComponentClass("TextField", TextField.class);
        registerComponentClass("Slider", Slider.class);
        registerComponentClass("Button", Button.class);
        registerComponentClass("ComponentGroup", ComponentGroup.class);
        // Form is the single name here bound to a class of another name, BaseCanvas; the other
        // fourteen names map to the class of the same name.
        registerComponentClass("Form", BaseCanvas.class);
        registerComponentClass("CheckBox", CheckBox.class);
        registerComponentClass("MultiList", MultiList.class);
        registerComponentClass("Label", Label.class);
        registerComponentClass("List", List.class);
        registerComponentClass("ContainerList", ContainerList.class);
        registerComponentClass("Container", Container.class);
        // Opening and theming happen only when loadTheme is true. With it false, a null
        // stateMachine is never opened and control goes straight to the createContainer branch.
        if (loadTheme) {
            if (stateMachine == null) {
                try {
                    // String.endsWith is case-sensitive, so a name ending in .RES takes the
                    // openWithOverlays branch below, not this one.
                    if (resourceName.endsWith(".res")) {
                        stateMachine = StateMachine.open(resourceName);
                        System.out.println("Warning: you should construct the state machine without the .res extension to allow theme overlays");
                    } else {
                        // A name without the .res suffix is passed as is to openWithOverlays, the
                        // form the warning above asks callers to use.
                        stateMachine = StateMachine.openWithOverlays(resourceName);
                    }
                } catch (IOException io) {
                    // A failed open is only printed. stateMachine stays null, so no theme is
                    // applied and the method falls through to building Main with createContainer.
                    io.printStackTrace();
                }
            }
            // Skips theming when opening failed and left stateMachine null.
            if (stateMachine != null) {
                // Also runs for a state machine the caller passed in, as long as loadTheme is
                // true.
                applyThemeOverlay(stateMachine);
            }
        }
        // State-machine path. setResourceName and setStateMachine both run before
        // onStateMachineLoaded, so the hook runs with both already stored; only then is Main shown
        // through showForm, whose result is what show() returns.
        if (stateMachine != null) {
            setResourceName(resourceName);
            setStateMachine(stateMachine);
            onStateMachineLoaded(stateMachine);
            return showForm("Main", null);
        } else {
            // Without a state machine, Main is built straight from resourceName. The cast throws
            // ClassCastException if createContainer returns anything other than a BaseCanvas.
            BaseCanvas canv = (BaseCanvas) createContainer(resourceName, "Main");
            onStateMachineLoaded(getForm());
            // dispatchFormShow runs the show hook for the canvas name before canv.show() and
            // dispatchFormReady runs the ready hook after it. Example: for a canvas named Main,
            // onMainShow(BaseCanvas) sees it not yet displayed and onMainReady sees it displayed.
            dispatchFormShow(canv);
            canv.show();
            dispatchFormReady(canv);
            return canv;
        }
    }

    /**
     * Installs only the first theme the state machine lists. A null or empty name array leaves the
     * current theme as it is. Example: names {"a", "b"} install theme "a" and ignore "b". show()
     * calls this only when loadTheme is true and a state machine is present, so an override can
     * install a different theme at that point.
     */
    protected void applyThemeOverlay(StateMachine stateMachine) {
        String[] themeNames = stateMachine.getThemeNames();
        if (themeNames != null && themeNames.length > 0) {
            Display.getInstance().setTheme(stateMachine.getTheme(themeNames[0]));
        }
    }

    /**
     * Always tries to open the state machine named by resourceName and apply its theme, because it
     * passes a null state machine with loadTheme true to show().
     */
    public FormController(String resourceName) {
        this(null, resourceName, true);
    }

    /**
     * Each find method asks findByName for the component with the given name under root and casts
     * the result to the expected type. A component of another type throws ClassCastException, and
     * a null result passes through the cast unchanged.
     */
    public Label findYLabel(Component root) {
        return (Label) findByName("yLabel", root);
    }

    public Button findCalculateButton(Component root) {
        // CalculateButton is routed in four dialogs by dispatchComponentAction, so which one this
        // returns depends on the root passed in.
        return (Button) findByName("CalculateButton", root);
    }

    public Label findLanguageLabel(Component root) {
        return (Label) findByName("LanguageLabel", root);
    }

    public Label findXLabel(Component root) {
        return (Label) findByName("xLabel", root);
    }

    /**
     * List here is the type registered under "List" in show(), not java.util.List, which this file
     * does not import.
     */
    public List findResultList(Component root) {
        return (List) findByName("ResultList", root);
    }

    public Button findIntersectionsButton(Component root) {
        return (Button) findByName("IntersectionsButton", root);
    }

    public Container findUpperCommandContainer(Component root) {
        return (Container) findByName("UpperCommandContainer", root);
    }

    public Button findCalcButton(Component root) {
        return (Button) findByName("calcButton", root);
    }

    public Container findAccuracyContainer(Component root) {
        return (Container) findByName("AccuracyContainer", root);
    }

    public Label findRootsLabel(Component root) {
        return (Label) findByName("RootsLabel", root);
    }

    public TextField findFromTextField(Component root) {
        return (TextField) findByName("FromTextField", root);
    }

    public Label findSetAccuracyLabel(Component root) {
        return (Label) findByName("SetAccuracyLabel", root);
    }

    public Label findFastLabel(Component root) {
        return (Label) findByName("FastLabel", root);
    }

    /**
     * Looks up StepwidthhTextField, spelled exactly as in the ValueTableIntervalDialog branch of
     * dispatchComponentAction; the lookup string and the method name differ.
     */
    public TextField findStepwidthTextField(Component root) {
        return (TextField) findByName("StepwidthhTextField", root);
    }

    public TextField findToTextField(Component root) {
        return (TextField) findByName("ToTextField", root);
    }

    public Container findResultContainer(Component root) {
        return (Container) findByName("ResultContainer", root);
    }

    public TextArea findFunctionTextArea(Component root) {
        return (TextArea) findByName("FunctionTextArea", root);
    }

    public Label findToLabel(Component root) {
        return (Label) findByName("ToLabel", root);
    }

    public Button findDfxButton(Component root) {
        return (Button) findByName("dfxButton", root);
    }

    public Container findFoundRootsContainer(Component root) {
        return (Container) findByName("FoundRootsContainer", root);
    }

    public TextField findToIntervalTextField(Component root) {
        return (TextField) findByName("ToIntervalTextField", root);
    }

    /**
     * BackButton is routed both under ResultDialog and under FunctionsForm, so pass the root of
     * the screen that is wanted.
     */
    public Button findBackButton(Component root) {
        return (Button) findByName("BackButton", root);
    }

    public Button findFunctionsPlotButton(Component root) {
        return (Button) findByName("FunctionsPlotButton", root);
    }

    public Button findCButton(Component root) {
        return (Button) findByName("cButton", root);
    }

    public Label findSetIntervalLabel(Component root) {
        return (Label) findByName("SetIntervalLabel", root);
    }

    public RadioButton findRadioButtonGerman(Component root) {
        return (RadioButton) findByName("RadioButtonGerman", root);
    }

    /**
     * The string looked up, numberContainer, starts in lower case although the method name does
     * not.
     */
    public Container findNumberContainer(Component root) {
        return (Container) findByName("numberContainer", root);
    }

    public Container findTrigonometricContainer(Component root) {
        return (Container) findByName("trigonometricContainer", root);
    }

    public TextArea findFxTextArea(Component root) {
        return (TextArea) findByName("fxTextArea", root);
    }

    public Container findInfiniteProgressContainer(Component root) {
        return (Container) findByName("InfiniteProgressContainer", root);
    }

    public TextField findUserInputTextField(Component root) {
        return (TextField) findByName("UserInputTextField", root);
    }

    /**
     * ChangeIntervalButton is routed under both ValueTableDialog and ResultDialog, to different
     * handlers.
     */
    public Button findChangeIntervalButton(Component root) {
        return (Button) findByName("ChangeIntervalButton", root);
    }

    public TextArea findDdxTextArea(Component root) {
        return (TextArea) findByName("ddxTextArea", root);
    }

    public Button findFiveButton(Component root) {
        return (Button) findByName("fiveButton", root);
    }

    public TextArea findDxTextArea(Component root) {
        return (TextArea) findByName("dxTextArea", root);
    }

    public RadioButton findRadioButtonEnglish(Component root) {
        return (RadioButton) findByName("RadioButtonEnglish", root);
    }

    public Label findStepwidthLabel(Component root) {
        return (Label) findByName("StepwidthLabel", root);
    }

    public Label findResultLabel(Component root) {
        return (Label) findByName("ResultLabel", root);
    }

    public RadioButton findRadioButtonFrench(Component root) {
        return (RadioButton) findByName("RadioButtonFrench", root);
    }

    public ContainerList findFunctionsContainerList(Component root) {
        return (ContainerList) findByName("FunctionsContainerList", root);
    }

    public Button findAcButton(Component root) {
        return (Button) findByName("acButton", root);
    }

    /**
     * CancelButton is routed under four dialogs, each with its own handler, so the root passed in
     * decides which button is meant.
     */
    public Button findCancelButton(Component root) {
        return (Button) findByName("CancelButton", root);
    }

    public Button findPlotButton(Component root) {
        return (Button) findByName("plotButton", root);
    }

    public Label findEqualLabel(Component root) {
        return (Label) findByName("EqualLabel", root);
    }

    public Label findFromLabel(Component root) {
        return (Label) findByName("FromLabel", root);
    }

    /**
     * Looks up functiontextContainer, whose case differs from the method name; the string must
     * match the resource exactly.
     */
    public Container findFunctionTextContainer(Component root) {
        return (Container) findByName("functiontextContainer", root);
    }

    /**
     * Looks up a component literally named TextArea, the name dispatchComponentAction routes under
     * both DiscontinuousDialog and HelpForm.
     */
    public TextArea findTextArea(Component root) {
        return (TextArea) findByName("TextArea", root);
    }

    public Label findFunctionLabel(Component root) {
        return (Label) findByName("FunctionLabel", root);
    }

    public Label findSlowLabel(Component root) {
        return (Label) findByName("SlowLabel", root);
    }

    public RadioButton findRadioButtonSpanish(Component root) {
        return (RadioButton) findByName("RadioButtonSpanish", root);
    }

    public Button findDeleteButton(Component root) {
        return (Button) findByName("DeleteButton", root);
    }

    public Label findFoundLabel(Component root) {
        return (Label) findByName("FoundLabel", root);
    }

    /**
     * Looks up the component literally named CheckBox, whose actions under FunctionContainer go to
     * onFunctionContainerCheckBoxAction.
     */
    public CheckBox findCheckBox(Component root) {
        return (CheckBox) findByName("CheckBox", root);
    }

    public InfiniteProgress findInfiniteProgress(Component root) {
        return (InfiniteProgress) findByName("InfiniteProgress", root);
    }

    public TextArea findDddxTextArea(Component root) {
        return (TextArea) findByName("dddxTextArea", root);
    }

    public TextField findFromIntervalTextField(Component root) {
        return (TextField) findByName("FromIntervalTextField", root);
    }

    public Container findOperatorContainer(Component root) {
        return (Container) findByName("operatorContainer", root);
    }

    public CheckBox findVibrateCheckBox(Component root) {
        return (CheckBox) findByName("VibrateCheckBox", root);
    }

    public Label findNumberLabel(Component root) {
        return (Label) findByName("NumberLabel", root);
    }

    public Label findErrorTypeLabel(Component root) {
        return (Label) findByName("ErrorTypeLabel", root);
    }

    /**
     * OkButton is routed under both DiscontinuousDialog and DerivativesDialog; pass the root of
     * the dialog that is wanted.
     */
    public Button findOkButton(Component root) {
        return (Button) findByName("OkButton", root);
    }

    public Button findHelpButton(Component root) {
        return (Button) findByName("HelpButton", root);
    }

    /**
     * dispatchCommand asks each consumesCommandN hook when the context id equals N. Returning true
     * consumes the event and skips component routing; the default false lets the event go on to
     * dispatchComponentAction.
     */
    protected boolean consumesCommand21() {
        return false;
    }

    protected boolean consumesCommand9() {
        return false;
    }

    protected boolean consumesCommand8() {
        return false;
    }

    protected boolean consumesCommand32() {
        return false;
    }

    protected boolean consumesCommand19() {
        return false;
    }

    protected boolean consumesCommand10() {
        return false;
    }

    protected boolean consumesCommand34() {
        return false;
    }

    protected boolean consumesCommand3() {
        return false;
    }

    protected boolean consumesCommand5() {
        return false;
    }

    protected boolean consumesCommand1() {
        return false;
    }

    protected boolean consumesCommand4() {
        return false;
    }

    protected boolean consumesCommand30() {
        return false;
    }

    protected boolean consumesCommand24() {
        return false;
    }

    protected boolean consumesCommand26() {
        return false;
    }

    protected boolean consumesCommand17() {
        return false;
    }

    protected boolean consumesCommand25() {
        return false;
    }

    protected boolean consumesCommand11() {
        return false;
    }

    protected boolean consumesCommand33() {
        return false;
    }

    protected boolean consumesCommand31() {
        return false;
    }

    protected boolean consumesCommand6() {
        return false;
    }

    protected boolean consumesCommand29() {
        return false;
    }

    protected boolean consumesCommand15() {
        return false;
    }

    protected boolean consumesCommand20() {
        return false;
    }

    protected boolean consumesCommand22() {
        return false;
    }

    protected boolean consumesCommand13() {
        return false;
    }

    protected boolean consumesCommand16() {
        return false;
    }

    protected boolean consumesCommand23() {
        return false;
    }

    protected boolean consumesCommand14() {
        return false;
    }

    /**
     * Example: a context id of 5 calls consumesCommand5(); with the default false the switch
     * breaks and the source component goes to dispatchComponentAction, while an override returning
     * true consumes the event and returns at once. An id of 7 matches no case and goes straight to
     * component routing.
     */
    protected void dispatchCommand(ActionEvent e, Context ctx) {
        int commandId = ctx.getId();
        // The 28 cases cover the ids 1 to 34 except 2, 7, 12, 18, 27 and 28, and there is no
        // default branch, so any other id skips the consume step.
        switch (commandId) {
            case 1:
                if (consumesCommand1()) {
                    // Consuming and returning here means no action handler further on sees this
                    // event.
                    e.consume();
                    return;
                }
                break;
            case 3:
                if (consumesCommand3()) {
                    e.consume();
                    return;
                }
                break;
            case 4:
                if (consumesCommand4()) {
                    e.consume();
                    return;
                }
                break;
            case 5:
                if (consumesCommand5()) {
                    e.consume();
                    return;
                }
                break;
            case 6:
                if (consumesCommand6()) {
                    e.consume();
                    return;
                }
                break;
            case 8:
                if (consumesCommand8()) {
                    e.consume();
                    return;
                }
                break;
            case 9:
                if (consumesCommand9()) {
                    e.consume();
                    return;
                }
                break;
            case 10:
                if (consumesCommand10()) {
                    e.consume();
                    return;
                }
                break;
            case 11:
                if (consumesCommand11()) {
                    e.consume();
                    return;
                }
                break;
            case 13:
                if (consumesCommand13()) {
                    e.consume();
                    return;
                }
                break;
            case 14:
                if (consumesCommand14()) {
                    e.consume();
                    return;
                }
                break;
            case 15:
                if (consumesCommand15()) {
                    e.consume();
                    return;
                }
                break;
            case 16:
                if (consumesCommand16()) {
                    e.consume();
                    return;
                }
                break;
            case 17:
                if (consumesCommand17()) {
                    e.consume();
                    return;
                }
                break;
            case 19:
                if (consumesCommand19()) {
                    e.consume();
                    return;
                }
                break;
            case 20:
                if (consumesCommand20()) {
                    e.consume();
                    return;
                }
                break;
            case 21:
                if (consumesCommand21()) {
                    e.consume();
                    return;
                }
                break;
            case 22:
                if (consumesCommand22()) {
                    e.consume();
                    return;
                }
                break;
            case 23:
                if (consumesCommand23()) {
                    e.consume();
                    return;
                }
                break;
            case 24:
                if (consumesCommand24()) {
                    e.consume();
                    return;
                }
                break;
            case 25:
                if (consumesCommand25()) {
                    e.consume();
                    return;
                }
                break;
            case 26:
                if (consumesCommand26()) {
                    e.consume();
                    return;
                }
                break;
            case 29:
                if (consumesCommand29()) {
                    e.consume();
                    return;
                }
                break;
            case 30:
                if (consumesCommand30()) {
                    e.consume();
                    return;
                }
                break;
            case 31:
                if (consumesCommand31()) {
                    e.consume();
                    return;
                }
                break;
            case 32:
                if (consumesCommand32()) {
                    e.consume();
                    return;
                }
                break;
            case 33:
                if (consumesCommand33()) {
                    e.consume();
                    return;
                }
                break;
            case 34:
                if (consumesCommand34()) {
                    e.consume();
                    return;
                }
                break;
        }
        // Not consumed by a command hook: hand the source component on
        Component src = e.getComponent();
        // An event without a source component ends here and nothing is dispatched.
        if (src != null) {
            dispatchComponentAction(src, e);
        }
    }

    /**
     * Calls the BaseCanvas overload of the init hook whose name equals canv.getName(), then clears
     * currentContainer. The literal is the receiver of equals, so a canvas with a null name
     * matches nothing and no hook runs, but canv itself must not be null. Example: a canvas named
     * SettingsForm runs onSettingsFormInit(BaseCanvas). show() in this class never calls this
     * method.
     */
    protected void dispatchFormInit(BaseCanvas canv) {
        // Names are compared one at a time and the first match returns. The twenty names are
        // distinct, so the order of the tests never changes which hook runs, only how many
        // comparisons come before it.
        if ("CertainValueDialog".equals(canv.getName())) {
            onCertainValueDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("AboutDialog".equals(canv.getName())) {
            onAboutDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("DiscontinuousDialog".equals(canv.getName())) {
            onDiscontinuousDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("DerivativesDialog".equals(canv.getName())) {
            onDerivativesDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("ErrorDialog".equals(canv.getName())) {
            onErrorDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("MenuCommandRenderer".equals(canv.getName())) {
            onMenuCommandRendererInit(canv);
            currentContainer = null;
            return;
        } else if ("SettingsForm".equals(canv.getName())) {
            onSettingsFormInit(canv);
            currentContainer = null;
            return;
        } else if ("ValueTableDialog".equals(canv.getName())) {
            onValueTableDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("IntegralDialog".equals(canv.getName())) {
            onIntegralDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("ResultDialog".equals(canv.getName())) {
            onResultDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("TableContainer".equals(canv.getName())) {
            onTableContainerInit(canv);
            currentContainer = null;
            return;
        } else if ("Main".equals(canv.getName())) {
            onMainInit(canv);
            currentContainer = null;
            return;
        } else if ("IntervalResultDialog".equals(canv.getName())) {
            onIntervalResultDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("ProcessDialog".equals(canv.getName())) {
            onProcessDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("MenuList".equals(canv.getName())) {
            onMenuListInit(canv);
            currentContainer = null;
            return;
        } else if ("ValueTableIntervalDialog".equals(canv.getName())) {
            onValueTableIntervalDialogInit(canv);
            currentContainer = null;
            return;
        } else if ("AboutForm".equals(canv.getName())) {
            onAboutFormInit(canv);
            currentContainer = null;
            return;
        } else if ("HelpForm".equals(canv.getName())) {
            onHelpFormInit(canv);
            currentContainer = null;
            return;
        } else if ("FunctionContainer".equals(canv.getName())) {
            onFunctionContainerInit(canv);
            currentContainer = null;
            return;
        } else if ("FunctionsForm".equals(canv.getName())) {
            onFunctionsFormInit(canv);
            currentContainer = null;
            return;
        }
    }

    /**
     * BaseCanvas init hooks are reached from dispatchFormInit. Each has a twin taking Container
     * that is reached from dispatchContainerInit, so a subclass must override the overload that
     * matches the dispatch path it wants to react to.
     */
    protected void onCertainValueDialogInit(BaseCanvas bc) {
    }

    protected void onAboutDialogInit(BaseCanvas bc) {
    }

    protected void onDiscontinuousDialogInit(BaseCanvas bc) {
    }

    protected void onDerivativesDialogInit(BaseCanvas bc) {
    }

    protected void onErrorDialogInit(BaseCanvas bc) {
    }

    protected void onMenuCommandRendererInit(BaseCanvas bc) {
    }

    protected void onSettingsFormInit(BaseCanvas bc) {
    }

    protected void onValueTableDialogInit(BaseCanvas bc) {
    }

    protected void onIntegralDialogInit(BaseCanvas bc) {
    }

    protected void onResultDialogInit(BaseCanvas bc) {
    }

    protected void onTableContainerInit(BaseCanvas bc) {
    }

    /**
     * Init hook for a canvas named Main. show() never calls dispatchFormInit, so this does not run
     * as part of show().
     */
    protected void onMainInit(BaseCanvas bc) {
    }

    protected void onIntervalResultDialogInit(BaseCanvas bc) {
    }

    protected void onProcessDialogInit(BaseCanvas bc) {
    }

    protected void onMenuListInit(BaseCanvas bc) {
    }

    protected void onValueTableIntervalDialogInit(BaseCanvas bc) {
    }

    protected void onAboutFormInit(BaseCanvas bc) {
    }

    protected void onHelpFormInit(BaseCanvas bc) {
    }

    protected void onFunctionContainerInit(BaseCanvas bc) {
    }

    protected void onFunctionsFormInit(BaseCanvas bc) {
    }

    /**
     * Sets currentContainer to canv, calls the BaseCanvas show hook whose name equals
     * canv.getName(), and after a match sets the field back to null. Example: show() without a
     * state machine passes the Main canvas here, so onMainShow(BaseCanvas) runs before
     * canv.show().
     */
    protected void dispatchFormShow(BaseCanvas canv) {
        // Assigned before any name is compared, so the field already holds canv while the matched
        // hook runs.
        currentContainer = canv;
        if ("CertainValueDialog".equals(canv.getName())) {
            onCertainValueDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("AboutDialog".equals(canv.getName())) {
            onAboutDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("DiscontinuousDialog".equals(canv.getName())) {
            onDiscontinuousDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("DerivativesDialog".equals(canv.getName())) {
            onDerivativesDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("ErrorDialog".equals(canv.getName())) {
            onErrorDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("MenuCommandRenderer".equals(canv.getName())) {
            onMenuCommandRendererShow(canv);
            currentContainer = null;
            return;
        } else if ("SettingsForm".equals(canv.getName())) {
            onSettingsFormShow(canv);
            currentContainer = null;
            return;
        } else if ("ValueTableDialog".equals(canv.getName())) {
            onValueTableDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("IntegralDialog".equals(canv.getName())) {
            onIntegralDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("ResultDialog".equals(canv.getName())) {
            onResultDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("TableContainer".equals(canv.getName())) {
            onTableContainerShow(canv);
            currentContainer = null;
            return;
        } else if ("Main".equals(canv.getName())) {
            onMainShow(canv);
            currentContainer = null;
            return;
        } else if ("IntervalResultDialog".equals(canv.getName())) {
            onIntervalResultDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("ProcessDialog".equals(canv.getName())) {
            onProcessDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("MenuList".equals(canv.getName())) {
            onMenuListShow(canv);
            currentContainer = null;
            return;
        } else if ("ValueTableIntervalDialog".equals(canv.getName())) {
            onValueTableIntervalDialogShow(canv);
            currentContainer = null;
            return;
        } else if ("AboutForm".equals(canv.getName())) {
            onAboutFormShow(canv);
            currentContainer = null;
            return;
        } else if ("HelpForm".equals(canv.getName())) {
            onHelpFormShow(canv);
            currentContainer = null;
            return;
        } else if ("FunctionContainer".equals(canv.getName())) {
            onFunctionContainerShow(canv);
            currentContainer = null;
            return;
        } else if ("FunctionsForm".equals(canv.getName())) {
            onFunctionsFormShow(canv);
            currentContainer = null;
            return;
        }
    }

    /**
     * BaseCanvas show hooks run from dispatchFormShow while currentContainer holds the same
     * canvas; their Container twins run from dispatchContainerShow.
     */
    protected void onCertainValueDialogShow(BaseCanvas bc) {
    }

    protected void onAboutDialogShow(BaseCanvas bc) {
    }

    protected void onDiscontinuousDialogShow(BaseCanvas bc) {
    }

    protected void onDerivativesDialogShow(BaseCanvas bc) {
    }

    protected void onErrorDialogShow(BaseCanvas bc) {
    }

    protected void onMenuCommandRendererShow(BaseCanvas bc) {
    }

    protected void onSettingsFormShow(BaseCanvas bc) {
    }

    protected void onValueTableDialogShow(BaseCanvas bc) {
    }

    protected void onIntegralDialogShow(BaseCanvas bc) {
    }

    protected void onResultDialogShow(BaseCanvas bc) {
    }

    protected void onTableContainerShow(BaseCanvas bc) {
    }

    /**
     * On the show() path without a state machine this runs for the Main canvas just before it is
     * displayed; on the state-machine path show() calls showForm instead of dispatchFormShow.
     */
    protected void onMainShow(BaseCanvas bc) {
    }

    protected void onIntervalResultDialogShow(BaseCanvas bc) {
    }

    protected void onProcessDialogShow(BaseCanvas bc) {
    }

    protected void onMenuListShow(BaseCanvas bc) {
    }

    protected void onValueTableIntervalDialogShow(BaseCanvas bc) {
    }

    protected void onAboutFormShow(BaseCanvas bc) {
    }

    protected void onHelpFormShow(BaseCanvas bc) {
    }

    protected void onFunctionContainerShow(BaseCanvas bc) {
    }

    protected void onFunctionsFormShow(BaseCanvas bc) {
    }

    /**
     * Container counterpart of dispatchFormInit. It sets currentContainer to cnt, calls the
     * Container overload of the init hook whose name equals cnt.getName(), then clears the field.
     * Because cnt is declared as Container, Java picks the overload at compile time and calls the
     * Container hooks even when the object is a BaseCanvas, so a subclass's BaseCanvas init
     * override does not run from here.
     */
    protected void dispatchContainerInit(Container cnt) {
        currentContainer = cnt;
        if ("CertainValueDialog".equals(cnt.getName())) {
            onCertainValueDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("AboutDialog".equals(cnt.getName())) {
            onAboutDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("DiscontinuousDialog".equals(cnt.getName())) {
            onDiscontinuousDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("DerivativesDialog".equals(cnt.getName())) {
            onDerivativesDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("ErrorDialog".equals(cnt.getName())) {
            onErrorDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("MenuCommandRenderer".equals(cnt.getName())) {
            onMenuCommandRendererInit(cnt);
            currentContainer = null;
            return;
        } else if ("SettingsForm".equals(cnt.getName())) {
            onSettingsFormInit(cnt);
            currentContainer = null;
            return;
        } else if ("ValueTableDialog".equals(cnt.getName())) {
            onValueTableDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("IntegralDialog".equals(cnt.getName())) {
            onIntegralDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("ResultDialog".equals(cnt.getName())) {
            onResultDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("TableContainer".equals(cnt.getName())) {
            onTableContainerInit(cnt);
            currentContainer = null;
            return;
        } else if ("Main".equals(cnt.getName())) {
            onMainInit(cnt);
            currentContainer = null;
            return;
        } else if ("IntervalResultDialog".equals(cnt.getName())) {
            onIntervalResultDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("ProcessDialog".equals(cnt.getName())) {
            onProcessDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("MenuList".equals(cnt.getName())) {
            onMenuListInit(cnt);
            currentContainer = null;
            return;
        } else if ("ValueTableIntervalDialog".equals(cnt.getName())) {
            onValueTableIntervalDialogInit(cnt);
            currentContainer = null;
            return;
        } else if ("AboutForm".equals(cnt.getName())) {
            onAboutFormInit(cnt);
            currentContainer = null;
            return;
        } else if ("HelpForm".equals(cnt.getName())) {
            onHelpFormInit(cnt);
            currentContainer = null;
            return;
        } else if ("FunctionContainer".equals(cnt.getName())) {
            onFunctionContainerInit(cnt);
            currentContainer = null;
            return;
        } else if ("FunctionsForm".equals(cnt.getName())) {
            onFunctionsFormInit(cnt);
            currentContainer = null;
            return;
        }
    }

    /**
     * Container init hooks are called only from dispatchContainerInit, with currentContainer set
     * to the same container for the length of the call.
     */
    protected void onCertainValueDialogInit(Container container) {
    }

    protected void onAboutDialogInit(Container container) {
    }

    protected void onDiscontinuousDialogInit(Container container) {
    }

    protected void onDerivativesDialogInit(Container container) {
    }

    protected void onErrorDialogInit(Container container) {
    }

    protected void onMenuCommandRendererInit(Container container) {
    }

    protected void onSettingsFormInit(Container container) {
    }

    protected void onValueTableDialogInit(Container container) {
    }

    protected void onIntegralDialogInit(Container container) {
    }

    protected void onResultDialogInit(Container container) {
    }

    protected void onTableContainerInit(Container container) {
    }

    /**
     * Init hook for a container named Main reaching dispatchContainerInit; distinct from
     * onMainInit(BaseCanvas), so an override of one does not catch calls meant for the other.
     */
    protected void onMainInit(Container container) {
    }

    protected void onIntervalResultDialogInit(Container container) {
    }

    protected void onProcessDialogInit(Container container) {
    }

    protected void onMenuListInit(Container container) {
    }

    protected void onValueTableIntervalDialogInit(Container container) {
    }

    protected void onAboutFormInit(Container container) {
    }

    protected void onHelpFormInit(Container container) {
    }

    protected void onFunctionContainerInit(Container container) {
    }

    protected void onFunctionsFormInit(Container container) {
    }

    /**
     * Calls the ready hook whose name equals canv.getName() and clears currentContainer after a
     * match. In show() it runs right after canv.show(), so a ready hook sees the canvas already
     * displayed. A null name matches no branch and returns without a call.
     */
    protected void dispatchFormReady(BaseCanvas canv) {
        if ("CertainValueDialog".equals(canv.getName())) {
            onCertainValueDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("AboutDialog".equals(canv.getName())) {
            onAboutDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("DiscontinuousDialog".equals(canv.getName())) {
            onDiscontinuousDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("DerivativesDialog".equals(canv.getName())) {
            onDerivativesDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("ErrorDialog".equals(canv.getName())) {
            onErrorDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("MenuCommandRenderer".equals(canv.getName())) {
            onMenuCommandRendererReady(canv);
            currentContainer = null;
            return;
        } else if ("SettingsForm".equals(canv.getName())) {
            onSettingsFormReady(canv);
            currentContainer = null;
            return;
        } else if ("ValueTableDialog".equals(canv.getName())) {
            onValueTableDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("IntegralDialog".equals(canv.getName())) {
            onIntegralDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("ResultDialog".equals(canv.getName())) {
            onResultDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("TableContainer".equals(canv.getName())) {
            onTableContainerReady(canv);
            currentContainer = null;
            return;
        } else if ("Main".equals(canv.getName())) {
            onMainReady(canv);
            currentContainer = null;
            return;
        } else if ("IntervalResultDialog".equals(canv.getName())) {
            onIntervalResultDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("ProcessDialog".equals(canv.getName())) {
            onProcessDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("MenuList".equals(canv.getName())) {
            onMenuListReady(canv);
            currentContainer = null;
            return;
        } else if ("ValueTableIntervalDialog".equals(canv.getName())) {
            onValueTableIntervalDialogReady(canv);
            currentContainer = null;
            return;
        } else if ("AboutForm".equals(canv.getName())) {
            onAboutFormReady(canv);
            currentContainer = null;
            return;
        } else if ("HelpForm".equals(canv.getName())) {
            onHelpFormReady(canv);
            currentContainer = null;
            return;
        } else if ("FunctionContainer".equals(canv.getName())) {
            onFunctionContainerReady(canv);
            currentContainer = null;
            return;
        } else if ("FunctionsForm".equals(canv.getName())) {
            onFunctionsFormReady(canv);
            currentContainer = null;
            return;
        }
    }

    /**
     * Ready hooks exist only in BaseCanvas form; in show() they run after canv.show(), on the path
     * that builds Main without a state machine.
     */
    protected void onCertainValueDialogReady(BaseCanvas bc) {
    }

    protected void onAboutDialogReady(BaseCanvas bc) {
    }

    protected void onDiscontinuousDialogReady(BaseCanvas bc) {
    }

    protected void onDerivativesDialogReady(BaseCanvas bc) {
    }

    protected void onErrorDialogReady(BaseCanvas bc) {
    }

    protected void onMenuCommandRendererReady(BaseCanvas bc) {
    }

    protected void onSettingsFormReady(BaseCanvas bc) {
    }

    protected void onValueTableDialogReady(BaseCanvas bc) {
    }

    protected void onIntegralDialogReady(BaseCanvas bc) {
    }

    protected void onResultDialogReady(BaseCanvas bc) {
    }

    protected void onTableContainerReady(BaseCanvas bc) {
    }

    /**
     * On the show() path without a state machine, this runs for the Main canvas after canv.show()
     * and before show() returns it.
     */
    protected void onMainReady(BaseCanvas bc) {
    }

    protected void onIntervalResultDialogReady(BaseCanvas bc) {
    }

    protected void onProcessDialogReady(BaseCanvas bc) {
    }

    protected void onMenuListReady(BaseCanvas bc) {
    }

    protected void onValueTableIntervalDialogReady(BaseCanvas bc) {
    }

    protected void onAboutFormReady(BaseCanvas bc) {
    }

    protected void onHelpFormReady(BaseCanvas bc) {
    }

    protected void onFunctionContainerReady(BaseCanvas bc) {
    }

    protected void onFunctionsFormReady(BaseCanvas bc) {
    }

    /**
     * Container counterpart of dispatchFormShow. It calls the Container show hook whose name
     * equals cnt.getName() and clears currentContainer after a match. Since cnt is declared as
     * Container, only the Container overloads are reachable from here.
     */
    protected void dispatchContainerShow(Container cnt) {
        if ("CertainValueDialog".equals(cnt.getName())) {
            onCertainValueDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("AboutDialog".equals(cnt.getName())) {
            onAboutDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("DiscontinuousDialog".equals(cnt.getName())) {
            onDiscontinuousDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("DerivativesDialog".equals(cnt.getName())) {
            onDerivativesDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("ErrorDialog".equals(cnt.getName())) {
            onErrorDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("MenuCommandRenderer".equals(cnt.getName())) {
            onMenuCommandRendererShow(cnt);
            currentContainer = null;
            return;
        } else if ("SettingsForm".equals(cnt.getName())) {
            onSettingsFormShow(cnt);
            currentContainer = null;
            return;
        } else if ("ValueTableDialog".equals(cnt.getName())) {
            onValueTableDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("IntegralDialog".equals(cnt.getName())) {
            onIntegralDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("ResultDialog".equals(cnt.getName())) {
            onResultDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("TableContainer".equals(cnt.getName())) {
            onTableContainerShow(cnt);
            currentContainer = null;
            return;
        } else if ("Main".equals(cnt.getName())) {
            onMainShow(cnt);
            currentContainer = null;
            return;
        } else if ("IntervalResultDialog".equals(cnt.getName())) {
            onIntervalResultDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("ProcessDialog".equals(cnt.getName())) {
            onProcessDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("MenuList".equals(cnt.getName())) {
            onMenuListShow(cnt);
            currentContainer = null;
            return;
        } else if ("ValueTableIntervalDialog".equals(cnt.getName())) {
            onValueTableIntervalDialogShow(cnt);
            currentContainer = null;
            return;
        } else if ("AboutForm".equals(cnt.getName())) {
            onAboutFormShow(cnt);
            currentContainer = null;
            return;
        } else if ("HelpForm".equals(cnt.getName())) {
            onHelpFormShow(cnt);
            currentContainer = null;
            return;
        } else if ("FunctionContainer".equals(cnt.getName())) {
            onFunctionContainerShow(cnt);
            currentContainer = null;
            return;
        } else if ("FunctionsForm".equals(cnt.getName())) {
            onFunctionsFormShow(cnt);
            currentContainer = null;
            return;
        }
    }

    /**
     * Container show hooks run from dispatchContainerShow; an override of the BaseCanvas show hook
     * of the same name does not catch these calls.
     */
    protected void onCertainValueDialogShow(Container container) {
    }

    protected void onAboutDialogShow(Container container) {
    }

    protected void onDiscontinuousDialogShow(Container container) {
    }

    protected void onDerivativesDialogShow(Container container) {
    }

    protected void onErrorDialogShow(Container container) {
    }

    protected void onMenuCommandRendererShow(Container container) {
    }

    protected void onSettingsFormShow(Container container) {
    }

    protected void onValueTableDialogShow(Container container) {
    }

    protected void onIntegralDialogShow(Container container) {
    }

    protected void onResultDialogShow(Container container) {
    }

    protected void onTableContainerShow(Container container) {
    }

    /**
     * Show hook for a container named Main passed to dispatchContainerShow.
     */
    protected void onMainShow(Container container) {
    }

    protected void onIntervalResultDialogShow(Container container) {
    }

    protected void onProcessDialogShow(Container container) {
    }

    protected void onMenuListShow(Container container) {
    }

    protected void onValueTableIntervalDialogShow(Container container) {
    }

    protected void onAboutFormShow(Container container) {
    }

    protected void onHelpFormShow(Container container) {
    }

    protected void onFunctionContainerShow(Container container) {
    }

    protected void onFunctionsFormShow(Container container) {
    }

    /**
     * Dispatches on a plain string instead of a container and calls the hook with no arguments for
     * that name. A null or unknown string calls nothing. Example: dispatchNamed("HelpForm") runs
     * onHelpFormNamed() and then clears currentContainer.
     */
    protected void dispatchNamed(String str) {
        if ("CertainValueDialog".equals(str)) {
            onCertainValueDialogNamed();
            currentContainer = null;
            return;
        } else if ("AboutDialog".equals(str)) {
            onAboutDialogNamed();
            currentContainer = null;
            return;
        } else if ("DiscontinuousDialog".equals(str)) {
            onDiscontinuousDialogNamed();
            currentContainer = null;
            return;
        } else if ("DerivativesDialog".equals(str)) {
            onDerivativesDialogNamed();
            currentContainer = null;
            return;
        } else if ("ErrorDialog".equals(str)) {
            onErrorDialogNamed();
            currentContainer = null;
            return;
        } else if ("MenuCommandRenderer".equals(str)) {
            onMenuCommandRendererNamed();
            currentContainer = null;
            return;
        } else if ("SettingsForm".equals(str)) {
            onSettingsFormNamed();
            currentContainer = null;
            return;
        } else if ("ValueTableDialog".equals(str)) {
            onValueTableDialogNamed();
            currentContainer = null;
            return;
        } else if ("IntegralDialog".equals(str)) {
            onIntegralDialogNamed();
            currentContainer = null;
            return;
        } else if ("ResultDialog".equals(str)) {
            onResultDialogNamed();
            currentContainer = null;
            return;
        } else if ("TableContainer".equals(str)) {
            onTableContainerNamed();
            currentContainer = null;
            return;
        } else if ("Main".equals(str)) {
            onMainNamed();
            currentContainer = null;
            return;
        } else if ("IntervalResultDialog".equals(str)) {
            onIntervalResultDialogNamed();
            currentContainer = null;
            return;
        } else if ("ProcessDialog".equals(str)) {
            onProcessDialogNamed();
            currentContainer = null;
            return;
        } else if ("MenuList".equals(str)) {
            onMenuListNamed();
            currentContainer = null;
            return;
        } else if ("ValueTableIntervalDialog".equals(str)) {
            onValueTableIntervalDialogNamed();
            currentContainer = null;
            return;
        } else if ("AboutForm".equals(str)) {
            onAboutFormNamed();
            currentContainer = null;
            return;
        } else if ("HelpForm".equals(str)) {
            onHelpFormNamed();
            currentContainer = null;
            return;
        } else if ("FunctionContainer".equals(str)) {
            onFunctionContainerNamed();
            currentContainer = null;
            return;
        } else if ("FunctionsForm".equals(str)) {
            onFunctionsFormNamed();
            currentContainer = null;
            return;
        }
    }

    /**
     * Named hooks take no argument, so an override learns only which name was dispatched.
     */
    protected void onCertainValueDialogNamed() {
    }

    protected void onAboutDialogNamed() {
    }

    protected void onDiscontinuousDialogNamed() {
    }

    protected void onDerivativesDialogNamed() {
    }

    protected void onErrorDialogNamed() {
    }

    protected void onMenuCommandRendererNamed() {
    }

    protected void onSettingsFormNamed() {
    }

    protected void onValueTableDialogNamed() {
    }

    protected void onIntegralDialogNamed() {
    }

    protected void onResultDialogNamed() {
    }

    protected void onTableContainerNamed() {
    }

    /**
     * Runs when dispatchNamed receives exactly "Main"; the comparison is case-sensitive.
     */
    protected void onMainNamed() {
    }

    protected void onIntervalResultDialogNamed() {
    }

    protected void onProcessDialogNamed() {
    }

    protected void onMenuListNamed() {
    }

    protected void onValueTableIntervalDialogNamed() {
    }

    protected void onAboutFormNamed() {
    }

    protected void onHelpFormNamed() {
    }

    protected void onFunctionContainerNamed() {
    }

    protected void onFunctionsFormNamed() {
    }

    /**
     * Chooses a hook by list name and passes every other name, null included, to
     * ComponentRegistry.handlesList. Example: a list named ResultList returns
     * handlesResultList(l), false unless overridden; a list named Other returns whatever the
     * superclass decides. l itself must not be null, since getName() is called on it first.
     */
    protected boolean handlesList(List l) {
        String name = l.getName();
        if ("ResultList".equals(name)) {
            return handlesResultList(l);
        } else if ("MultiList".equals(name)) {
            // The match is on the component name MultiList, not on its class, even though
            // MultiList is also a registered type name.
            return handlesMultiList(l);
        } else if ("FunctionsContainerList".equals(name)) {
            return handlesFunctionsList(l);
        } else {
            return super.handlesList(l);
        }
    }

    protected boolean handlesResultList(List l) {
        return false;
    }

    protected boolean handlesMultiList(List l) {
        return false;
    }

    /**
     * Answers for the list named FunctionsContainerList, the same name that
     * findFunctionsContainerList casts to ContainerList.
     */
    protected boolean handlesFunctionsList(List l) {
        return false;
    }

    /**
     * Runs the handler for the pair of root-container name and component name. Example: a
     * component named CalculateButton whose root is IntegralDialog runs
     * onIntegralCalculateButtonAction, while the same name under IntervalResultDialog runs
     * onIntervalCalculateButtonAction. No root, a root with a null name, or a pair not listed ends
     * without a call.
     */
    protected void dispatchComponentAction(Component component, ActionEvent ae) {
        // The name of the container that findRootContainer returns selects the handler group, not
        // the name of the component's direct parent.
        Container con = findRootContainer(component);
        if (con == null) {
            return;
        }
        String con_name = con.getName();
        // Actions on a grouped component are reported for the group's lead component
        if (component.getParent().getLeadComponent() != null) {
            component = component.getParent().getLeadComponent();
        }
        if (con_name == null) {
            return;
        }
        // Each root name has its own if block. A name equals at most one literal, so at most one
        // block can match, and inside it the first matching component name returns.
        if (con_name.equals("CertainValueDialog")) {
            if ("UserInputTextField".equals(component.getName())) {
                onCertainValueUserInputTextFieldAction(component, ae);
                return;
            } else if ("CalculateButton".equals(component.getName())) {
                onCertainValueCalculateButtonAction(component, ae);
                return;
            } else if ("CancelButton".equals(component.getName())) {
                onCertainValueCancelButtonAction(component, ae);
                return;
            }
        }
        if (con_name.equals("AboutDialog")) {
            // Button is a component literally named Button; AboutForm, ErrorDialog and HelpForm
            // route components of the same name to their own handlers.
            if ("Button".equals(component.getName())) {
                onAboutDialogButtonAction(component, ae);
                return;
            }
        }
        if (con_name.equals("DiscontinuousDialog")) {
            // A component named TextArea gets actions routed here and, under HelpForm, to
            // onHelpFormTextAreaAction.
            if ("TextArea".equals(component.getName())) {
                onDiscontinuousTextAreaAction(component, ae);
                return;
            } else if ("OkButton".equals(component.getName())) {
                onDiscontinuousOkButtonAction(component, ae);
                return;
            }
        }
        // DerivativesDialog routes its four text areas and OkButton each to a separate handler.
        if (con_name.equals("DerivativesDialog")) {
            if ("fxTextArea".equals(component.getName())) {
                onDerivativesFxTextAreaAction(component, ae);
                return;
            } else if ("dxTextArea".equals(component.getName())) {
                onDerivativesDxTextAreaAction(component, ae);
                return;
            } else if ("ddxTextArea".equals(component.getName())) {
                onDerivativesDdxTextAreaAction(component, ae);
                return;
            } else if ("dddxTextArea".equals(component.getName())) {
                onDerivativesDddxTextAreaAction(component, ae);
                return;
            } else if ("OkButton".equals(component.getName())) {
                onDerivativesOkButtonAction(component, ae);
                return;
            }
        }
        if (con_name.equals("ErrorDialog")) {
            if ("Button".equals(component.getName())) {
                onErrorDialogButtonAction(component, ae);
                return;
            }
        }
        if (con_name.equals("MenuCommandRenderer")) {
            // MenuButton is the one component routed under MenuCommandRenderer.
            if ("MenuButton".equals(component.getName())) {
                onMenuCommandMenuButtonAction(component, ae);
                return;
            }
        }
        if (con_name.equals("SettingsForm")) {
            // The four language radio buttons and VibrateCheckBox each map to their own handler;
            // there is no shared handler for the group.
            if ("RadioButtonEnglish".equals(component.getName())) {
                onSettingsEnglishAction(component, ae);
                return;
            } else if ("RadioButtonFrench".equals(component.getName())) {
                onSettingsFrenchAction(component, ae);
                return;
            } else if ("RadioButtonGerman".equals(component.getName())) {
                onSettingsGermanAction(component, ae);
                return;
            } else if ("RadioButtonSpanish".equals(component.getName())) {
                onSettingsSpanishAction(component, ae);
                return;
            } else if ("VibrateCheckBox".equals(component.getName())) {
                onSettingsVibrateCheckBoxAction(component, ae);
                return;
            }
        }
        if (con_name.equals("ValueTableDialog")) {
            // BackToCalculatorButton is routed only under ValueTableDialog.
            if ("BackToCalculatorButton".equals(component.getName())) {
                onValueTableBackToCalculatorAction(component, ae);
                return;
            } else if ("ChangeIntervalButton".equals(component.getName())) {
                onValueTableChangeIntervalAction(component, ae);
                return;
            }
        }
        if (con_name.equals("IntegralDialog")) {
            if ("FromTextField".equals(component.getName())) {
                onIntegralFromTextFieldAction(component, ae);
                return;
            } else if ("ToTextField".equals(component.getName())) {
                onIntegralToTextFieldAction(component, ae);
                return;
            } else if ("CalculateButton".equals(component.getName())) {
                onIntegralCalculateButtonAction(component, ae);
                return;
            } else if ("CancelButton".equals(component.getName())) {
                onIntegralCancelButtonAction(component, ae);
                return;
            }
        }
        if (con_name.equals("ResultDialog")) {
            // ResultList is routed as an action here and, separately, can be answered for by
            // handlesResultList; overriding one does not affect the other.
            if ("ResultList".equals(component.getName())) {
                onResultListAction(component, ae);
                return;
            } else if ("BackButton".equals(component.getName())) {
                onResultBackButtonAction(component, ae);
                return;
            } else if ("ChangeIntervalButton".equals(component.getName())) {
                onResultChangeIntervalAction(component, ae);
                return;
            }
        }
        // Main is the largest block, with 42 component names for keypad, function and constant
        // buttons. Names are compared exactly as written, so lParanthesesButton,
        // rParanthesesButton and ceroButton must keep these spellings in the resource for their
        // handlers to run.
        if (con_name.equals("Main")) {
            if ("acButton".equals(component.getName())) {
                onMainAcButtonAction(component, ae);
                return;
            } else if ("FunctionTextArea".equals(component.getName())) {
                onMainFunctionTextAreaAction(component, ae);
                return;
            } else if ("plotButton".equals(component.getName())) {
                onMainPlotButtonAction(component, ae);
                return;
            } else if ("dfxButton".equals(component.getName())) {
                onMainDfxButtonAction(component, ae);
                return;
            } else if ("lParanthesesButton".equals(component.getName())) {
                onMainLParenthesesAction(component, ae);
                return;
            } else if ("rParanthesesButton".equals(component.getName())) {
                onMainRParenthesesAction(component, ae);
                return;
            } else if ("cButton".equals(component.getName())) {
                onMainCButtonAction(component, ae);
                return;
            } else if ("sevenButton".equals(component.getName())) {
                onMainSevenButtonAction(component, ae);
                return;
            } else if ("eightButton".equals(component.getName())) {
                onMainEightButtonAction(component, ae);
                return;
            } else if ("nineButton".equals(component.getName())) {
                onMainNineButtonAction(component, ae);
                return;
            } else if ("fourButton".equals(component.getName())) {
                onMainFourButtonAction(component, ae);
                return;
            } else if ("fiveButton".equals(component.getName())) {
                onMainFiveButtonAction(component, ae);
                return;
            } else if ("sixButton".equals(component.getName())) {
                onMainSixButtonAction(component, ae);
                return;
            } else if ("oneButton".equals(component.getName())) {
                onMainOneButtonAction(component, ae);
                return;
            } else if ("twoButton".equals(component.getName())) {
                onMainTwoButtonAction(component, ae);
                return;
            } else if ("threeButton".equals(component.getName())) {
                onMainThreeButtonAction(component, ae);
                return;
            } else if ("pointButton".equals(component.getName())) {
                onMainPointButtonAction(component, ae);
                return;
            } else if ("ceroButton".equals(component.getName())) {
                onMainCeroButtonAction(component, ae);
                return;
            } else if ("xButton".equals(component.getName())) {
                onMainXButtonAction(component, ae);
                return;
            } else if ("powButton".equals(component.getName())) {
                onMainPowButtonAction(component, ae);
                return;
            } else if ("sqrtButton".equals(component.getName())) {
                onMainSqrtButtonAction(component, ae);
                return;
            } else if ("multiplyButton".equals(component.getName())) {
                onMainMultiplyButtonAction(component, ae);
                return;
            } else if ("divideButton".equals(component.getName())) {
                onMainDivideButtonAction(component, ae);
                return;
            } else if ("plusButton".equals(component.getName())) {
                onMainPlusButtonAction(component, ae);
                return;
            } else if ("minusButton".equals(component.getName())) {
                onMainMinusButtonAction(component, ae);
                return;
            } else if ("calcButton".equals(component.getName())) {
                // calcButton under Main is a different name from the CalculateButton used in the
                // dialogs; findCalcButton looks it up.
                onMainCalcButtonAction(component, ae);
                return;
            } else if ("sinButton".equals(component.getName())) {
                onMainSinButtonAction(component, ae);
                return;
            } else if ("cosButton".equals(component.getName())) {
                onMainCosButtonAction(component, ae);
                return;
            } else if ("tanButton".equals(component.getName())) {
                onMainTanButtonAction(component, ae);
                return;
            } else if ("cotButton".equals(component.getName())) {
                onMainCotButtonAction(component, ae);
                return;
            } else if ("sinhButton".equals(component.getName())) {
                onMainSinhButtonAction(component, ae);
                return;
            } else if ("coshButton".equals(component.getName())) {
                onMainCoshButtonAction(component, ae);
                return;
            } else if ("tanhButton".equals(component.getName())) {
                onMainTanhButtonAction(component, ae);
                return;
            } else if ("cothButton".equals(component.getName())) {
                onMainCothButtonAction(component, ae);
                return;
            } else if ("asinButton".equals(component.getName())) {
                onMainAsinButtonAction(component, ae);
                return;
            } else if ("acosButton".equals(component.getName())) {
                onMainAcosButtonAction(component, ae);
                return;
            } else if ("atanButton".equals(component.getName())) {
                onMainAtanButtonAction(component, ae);
                return;
            } else if ("lnButton".equals(component.getName())) {
                onMainLnButtonAction(component, ae);
                return;
            } else if ("gradButton".equals(component.getName())) {
                onMainGradButtonAction(component, ae);
                return;
            } else if ("rButton".equals(component.getName())) {
                onMainRButtonAction(component, ae);
                return;
            } else if ("eButton".equals(component.getName())) {
                onMainEButtonAction(component, ae);
                return;
            } else if ("piButton".equals(component.getName())) {
                onMainPiButtonAction(component, ae);
                return;
            }
        }
        // The text fields here are FromIntervalTextField and ToIntervalTextField, not the
        // FromTextField and ToTextField used by IntegralDialog and ValueTableIntervalDialog.
        if (con_name.equals("IntervalResultDialog")) {
            if ("FromIntervalTextField".equals(component.getName())) {
                onIntervalFromTextFieldAction(component, ae);
                return;
            } else if ("ToIntervalTextField".equals(component.getName())) {
                onIntervalToTextFieldAction(component, ae);
                return;
            } else if ("CalculateButton".equals(component.getName())) {
                onIntervalCalculateButtonAction(component, ae);
                return;
            } else if ("CancelButton".equals(component.getName())) {
                onIntervalCancelButtonAction(component, ae);
                return;
            }
        }
        if (con_name.equals("MenuList")) {
            if ("MultiList".equals(component.getName())) {
                onMenuListMultiListAction(component, ae);
                return;
            }
        }
        if (con_name.equals("ValueTableIntervalDialog")) {
            if ("FromTextField".equals(component.getName())) {
                onValueTableIntervalFromTextFieldAction(component, ae);
                return;
            } else if ("ToTextField".equals(component.getName())) {
                onValueTableIntervalToTextFieldAction(component, ae);
                return;
            } else if ("StepwidthhTextField".equals(component.getName())) {
                onValueTableIntervalStepwidthAction(component, ae);
                return;
            } else if ("CalculateButton".equals(component.getName())) {
                onValueTableIntervalCalculateButtonAction(component, ae);
                return;
            } else if ("CancelButton".equals(component.getName())) {
                onValueTableIntervalCancelButtonAction(component, ae);
                return;
            }
        }
        if (con_name.equals("AboutForm")) {
            if ("Button".equals(component.getName())) {
                onAboutFormButtonAction(component, ae);
                return;
            }
        }
        if (con_name.equals("HelpForm")) {
            if ("TextArea".equals(component.getName())) {
                onHelpFormTextAreaAction(component, ae);
                return;
            } else if ("Button".equals(component.getName())) {
                onHelpFormButtonAction(component, ae);
                return;
            }
        }
        // Only the component named CheckBox is routed under FunctionContainer.
        if (con_name.equals("FunctionContainer")) {
            if ("CheckBox".equals(component.getName())) {
                onFunctionContainerCheckBoxAction(component, ae);
                return;
            }
        }
        // The last root name tested. A root named TableContainer or ProcessDialog has no block at
        // all, so its actions reach no handler.
        if (con_name.equals("FunctionsForm")) {
            if ("FunctionsContainerList".equals(component.getName())) {
                onFunctionsFormContainerListAction(component, ae);
                return;
            } else if ("FunctionsPlotButton".equals(component.getName())) {
                onFunctionsFormPlotButtonAction(component, ae);
                return;
            } else if ("IntersectionsButton".equals(component.getName())) {
                onFunctionsFormIntersectionsAction(component, ae);
                return;
            } else if ("DeleteButton".equals(component.getName())) {
                onFunctionsFormDeleteButtonAction(component, ae);
                return;
            } else if ("BackButton".equals(component.getName())) {
                onFunctionsFormBackButtonAction(component, ae);
                return;
            }
        }
    }

    /**
     * Action handlers are called only by dispatchComponentAction. component is the event's
     * component or its group's lead component, ae is the original event, and reaching here through
     * dispatchCommand means no consumesCommand hook returned true for the event's context id.
     */
    protected void onCertainValueUserInputTextFieldAction(Component component, ActionEvent ae) {
    }

    protected void onCertainValueCalculateButtonAction(Component component, ActionEvent ae) {
    }

    protected void onCertainValueCancelButtonAction(Component component, ActionEvent ae) {
    }

    protected void onAboutDialogButtonAction(Component component, ActionEvent ae) {
    }

    protected void onDiscontinuousTextAreaAction(Component component, ActionEvent ae) {
    }

    protected void onDiscontinuousOkButtonAction(Component component, ActionEvent ae) {
    }

    protected void onDerivativesFxTextAreaAction(Component component, ActionEvent ae) {
    }

    protected void onDerivativesDxTextAreaAction(Component component, ActionEvent ae) {
    }

    protected void onDerivativesDdxTextAreaAction(Component component, ActionEvent ae) {
    }

    protected void onDerivativesDddxTextAreaAction(Component component, ActionEvent ae) {
    }

    protected void onDerivativesOkButtonAction(Component component, ActionEvent ae) {
    }

    protected void onErrorDialogButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMenuCommandMenuButtonAction(Component component, ActionEvent ae) {
    }

    protected void onSettingsEnglishAction(Component component, ActionEvent ae) {
    }

    protected void onSettingsFrenchAction(Component component, ActionEvent ae) {
    }

    protected void onSettingsGermanAction(Component component, ActionEvent ae) {
    }

    protected void onSettingsSpanishAction(Component component, ActionEvent ae) {
    }

    protected void onSettingsVibrateCheckBoxAction(Component component, ActionEvent ae) {
    }

    protected void onValueTableBackToCalculatorAction(Component component, ActionEvent ae) {
    }

    protected void onValueTableChangeIntervalAction(Component component, ActionEvent ae) {
    }

    protected void onIntegralFromTextFieldAction(Component component, ActionEvent ae) {
    }

    protected void onIntegralToTextFieldAction(Component component, ActionEvent ae) {
    }

    protected void onIntegralCalculateButtonAction(Component component, ActionEvent ae) {
    }

    protected void onIntegralCancelButtonAction(Component component, ActionEvent ae) {
    }

    /**
     * Gets actions from the component named ResultList under ResultDialog; the cast type of that
     * component is decided by the resource, and this method only sees it as Component.
     */
    protected void onResultListAction(Component component, ActionEvent ae) {
    }

    protected void onResultBackButtonAction(Component component, ActionEvent ae) {
    }

    protected void onResultChangeIntervalAction(Component component, ActionEvent ae) {
    }

    /**
     * First of the Main handlers; each is chosen by exact component name under the root named
     * Main.
     */
    protected void onMainAcButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainFunctionTextAreaAction(Component component, ActionEvent ae) {
    }

    protected void onMainPlotButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainDfxButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainLParenthesesAction(Component component, ActionEvent ae) {
    }

    protected void onMainRParenthesesAction(Component component, ActionEvent ae) {
    }

    protected void onMainCButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainSevenButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainEightButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainNineButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainFourButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainFiveButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainSixButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainOneButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainTwoButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainThreeButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainPointButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainCeroButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainXButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainPowButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainSqrtButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainMultiplyButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainDivideButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainPlusButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainMinusButtonAction(Component component, ActionEvent ae) {
    }

    /**
     * Reached from the component named calcButton under Main.
     */
    protected void onMainCalcButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainSinButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainCosButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainTanButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainCotButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainSinhButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainCoshButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainTanhButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainCothButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainAsinButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainAcosButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainAtanButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainLnButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainGradButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainRButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMainEButtonAction(Component component, ActionEvent ae) {
    }

    /**
     * Last of the Main handlers, reached from piButton.
     */
    protected void onMainPiButtonAction(Component component, ActionEvent ae) {
    }

    protected void onIntervalFromTextFieldAction(Component component, ActionEvent ae) {
    }

    protected void onIntervalToTextFieldAction(Component component, ActionEvent ae) {
    }

    protected void onIntervalCalculateButtonAction(Component component, ActionEvent ae) {
    }

    protected void onIntervalCancelButtonAction(Component component, ActionEvent ae) {
    }

    protected void onMenuListMultiListAction(Component component, ActionEvent ae) {
    }

    protected void onValueTableIntervalFromTextFieldAction(Component component, ActionEvent ae) {
    }

    protected void onValueTableIntervalToTextFieldAction(Component component, ActionEvent ae) {
    }

    /**
     * Reached from StepwidthhTextField under ValueTableIntervalDialog.
     */
    protected void onValueTableIntervalStepwidthAction(Component component, ActionEvent ae) {
    }

    protected void onValueTableIntervalCalculateButtonAction(Component component, ActionEvent ae) {
    }

    protected void onValueTableIntervalCancelButtonAction(Component component, ActionEvent ae) {
    }

    protected void onAboutFormButtonAction(Component component, ActionEvent ae) {
    }

    protected void onHelpFormTextAreaAction(Component component, ActionEvent ae) {
    }

    protected void onHelpFormButtonAction(Component component, ActionEvent ae) {
    }

    /**
     * Reached from the component named CheckBox only when its root container is named
     * FunctionContainer.
     */
    protected void onFunctionContainerCheckBoxAction(Component component, ActionEvent ae) {
    }

    protected void onFunctionsFormContainerListAction(Component component, ActionEvent ae) {
    }

    protected void onFunctionsFormPlotButtonAction(Component component, ActionEvent ae) {
    }

    protected void onFunctionsFormIntersectionsAction(Component component, ActionEvent ae) {
    }

    protected void onFunctionsFormDeleteButtonAction(Component component, ActionEvent ae) {
    }

    /**
     * Reached from BackButton only under FunctionsForm; a BackButton under ResultDialog goes to
     * onResultBackButtonAction instead.
     */
    protected void onFunctionsFormBackButtonAction(Component component, ActionEvent ae) {
    }
}
