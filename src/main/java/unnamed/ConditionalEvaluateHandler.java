/*
 * Triggers the main form's current component action, except when that component is the clear
 * button or the OK, Cancel or Help button found on that form.
 */
package unnamed;

class ConditionalEvaluateHandler implements CommandHandler {
    final GraphCalculator calc;

    ConditionalEvaluateHandler(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        if (!calc.mainForm.getCurrent().equals(calc.clearButton) && !calc.mainForm.getCurrent().equals(calc.findOkButton(calc.mainForm)) && !calc.mainForm.getCurrent().equals(calc.findCancelButton(calc.mainForm)) && !calc.mainForm.getCurrent().equals(calc.findHelpButton(calc.mainForm))) {
            calc.dispatchComponentAction(calc.mainForm.getCurrent(), null);
        }
    }
}
