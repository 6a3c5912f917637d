/*
 * Appends ')' to the display text; a display of exactly "0" becomes ")", not "0)".
 */
package unnamed;

class AppendCloseParen implements CommandHandler {
    final GraphCalculator calc;

    AppendCloseParen(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        calc.display.setText((calc.display.getText().equals("0") ? "" : calc.display.getText()) + ')');
    }
}
