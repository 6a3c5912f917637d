/*
 * Re-validates the display text and, when it passes, hands the plotter a one-element list holding
 * the current function; a failing check sets the plotter's functions to null.
 */
package unnamed;

class ApplyInputRunnable implements Runnable {
    final GraphCalculator calc;

    ApplyInputRunnable(GraphCalculator calc) {
        this.calc = calc;
    }

    public void run() {
        try {
            if (calc.validateInput(calc.display.getText())) {
                FunctionList functions = new FunctionList(1);
                functions.add(calc.currentFunction);
                calc.plotter.setFunctions(functions);
            } else {
                calc.plotter.setFunctions(null);
            }
        } catch (Exception e) {
        }
    }
}
