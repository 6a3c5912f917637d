/*
 * Appends 'x' to the display text; a display of exactly "0" becomes "x", not "0x".
 */
package unnamed;

class AppendCharX implements CommandHandler {
    final GraphCalculator calc;

    AppendCharX(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        calc.display.setText((calc.display.getText().equals("0") ? "" : calc.display.getText()) + 'x');
    }
}
