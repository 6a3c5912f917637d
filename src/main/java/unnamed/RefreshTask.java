package unnamed;

import java.util.TimerTask;

// Repeats the backspace action of the owning button
class RefreshTask extends TimerTask {
    final AutoRepeatCanvas owner;

    RefreshTask(AutoRepeatCanvas owner) {
        super();
        this.owner = owner;
    }

    public void run() {
        // Runs on the Timer's own thread, not the UI thread.
        owner.calc.backspace();
    }
}
