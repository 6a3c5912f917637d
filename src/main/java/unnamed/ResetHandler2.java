/*
 * Sends any command event to the calculator's backspace action; the event itself is ignored.
 */
package unnamed;

class ResetHandler2 implements CommandHandler {
    final GraphCalculator calc;

    ResetHandler2(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        calc.backspace();
    }
}
