package unnamed;

import java.util.TimerTask;

// Zooms the graph in one step each run, as its * key does
class ZoomInTask extends TimerTask {
    final GraphCanvas canvas;

    ZoomInTask(GraphCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        // 42 is the character code of '*'.
        canvas.keyPressed(42);
    }
}
