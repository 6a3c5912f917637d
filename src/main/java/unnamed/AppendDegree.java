/*
 * Appends character 176 to the display text, replacing a display that is exactly "0" rather than
 * extending it.
 */
package unnamed;

class AppendDegree implements CommandHandler {
    final GraphCalculator calc;

    AppendDegree(GraphCalculator calc) {
        this.calc = calc;
    }

    public void perform(ActionEvent event) {
        calc.display.setText((calc.display.getText().equals("0") ? "" : calc.display.getText()) + (char) 176);
    }
}
