/*
 * Sends any command event to the calculator's backspace action; the event itself is ignored.
 */
package unnamed;

class ResetHandler implements CommandHandler {
    final GraphCalculator calc;

    ResetHandler(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        calc.backspace();
    }
}
