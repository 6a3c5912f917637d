/*
 * Sends any command event straight to the calculator's evaluate method; the event itself is
 * ignored.
 */
package unnamed;

class ClearHandler implements CommandHandler {
    final GraphCalculator calc;

    ClearHandler(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        calc.evaluate();
    }
}
