package unnamed;

import java.util.TimerTask;

// Zooms the graph out one step each run, as its # key does
class ZoomOutTask extends TimerTask {
    final GraphCanvas canvas;

    ZoomOutTask(GraphCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        // 35 is the character code of '#'.
        canvas.keyPressed(35);
    }
}
