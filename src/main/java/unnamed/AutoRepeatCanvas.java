/*
 * Backspace button that deletes once per pointer press or matching key press or repeat. While
 * auto-repeat runs, it deletes again on a timer until the pointer is released. The running flag
 * links startRepeat to pointerReleased.
 */
package unnamed;

import java.util.Timer;

class AutoRepeatCanvas extends Button {
    Timer timer;
    boolean running = false;
    final GraphCalculator calc;

    AutoRepeatCanvas(GraphCalculator calc, String label) {
        super(label);
        this.calc = calc;
    }

    // Starts a timer that repeats the backspace action every 20 ms.
    public void startRepeat(int x, int y) {
        // A cancelled java.util.Timer cannot take new tasks, so a fresh timer is built whenever
        // none is running.
        if ((timer == null) || !running)
            timer = new Timer();
        RefreshTask task = new RefreshTask(this);
        timer.schedule(task, 0, 20);
        running = true;
    }

    public void pointerReleased(int x, int y) {
        if (running) {
            try {
                // Cancelling stops the repeating task; clearing running makes the next start build
                // a new timer.
                timer.cancel();
                running = false;
            } catch (Exception e) {
            }
        }
        super.pointerReleased(x, y);
    }

    // Handle the pointer pressed action
    public void pointerPressed(int x, int y) {
        calc.backspace();
    }

    // Backspace, select and enter key codes trigger the backspace action
    public void keyPressed(int keyCode) {
        if ((keyCode == 8) || (keyCode == -5) || (keyCode == -90) ||
                (keyCode == 13) || (keyCode == 10)) {
            calc.vibrate();
            calc.backspace();
        }
    }

    public void keyRepeated(int keyCode) {
        if ((keyCode == 8) || (keyCode == -5) || (keyCode == -90) ||
                (keyCode == 13) || (keyCode == 10)) {
            calc.vibrate();
            calc.backspace();
        }
    }
}
