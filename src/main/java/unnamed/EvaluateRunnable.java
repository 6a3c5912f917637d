/*
 * Runs input validation on the current display text, discarding both its result and any exception.
 */
package unnamed;

class EvaluateRunnable implements Runnable {
    final GraphCalculator calc;

    EvaluateRunnable(GraphCalculator calc) {
        this.calc = calc;
    }

    public void run() {
        try {
            calc.validateInput(calc.display.getText());
        } catch (Exception e) {
        }
    }
}
