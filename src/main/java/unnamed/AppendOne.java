/*
 * Vibrates, then appends '1' to the display; a display of exactly "0" becomes "1", not "01".
 */
package unnamed;

class AppendOne implements CommandHandler {
    final GraphCalculator calc;

    AppendOne(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        calc.vibrate();
        calc.display.setText((calc.display.getText().equals("0") ? "" : calc.display.getText()) + '1');
    }
}
