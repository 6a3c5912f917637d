// Stand-in for the UI toolkit: the device's display; vibrating is a beep.
package unnamed;

import java.awt.Toolkit;

public class Display {
    private static final Display instance = new Display();
    Object theme;

    public static Display getInstance() {
        return instance;
    }

    public void setTheme(Object theme) {
        this.theme = theme;
    }

    /**
     * The duration is ignored here; the toolkit vibrates for that many milliseconds.
     */
    public void vibrate(int duration) {
        Toolkit.getDefaultToolkit().beep();
    }
}
