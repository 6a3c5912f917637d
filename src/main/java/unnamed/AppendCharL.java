/*
 * Appends 'l' to the display text; a display of exactly "0" becomes "l", not "0l".
 */
package unnamed;

class AppendCharL implements CommandHandler {
    final GraphCalculator calc;

    AppendCharL(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        calc.display.setText((calc.display.getText().equals("0") ? "" : calc.display.getText()) + 'l');
    }
}
