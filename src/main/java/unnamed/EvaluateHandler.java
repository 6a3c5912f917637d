/*
 * Runs the action of the main form's current component with a null event, without filtering.
 */
package unnamed;

class EvaluateHandler implements CommandHandler {
    final GraphCalculator calc;

    EvaluateHandler(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        calc.dispatchComponentAction(calc.mainForm.getCurrent(), null);
    }
}
