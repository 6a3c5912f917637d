package unnamed;

import java.util.TimerTask;

// Keeps dragging the graph after a fast drag until it has slowed down
class FlingTask extends TimerTask {
    final GraphCanvas canvas;

    FlingTask(GraphCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        // Below 0.1 pixel per millisecond on both axes the task clears flinging and cancels
        // itself, so no further runs come.
        if (Math.abs(canvas.velocityX) < 0.1F && Math.abs(canvas.velocityY) < 0.1F) {
            canvas.flinging = false;
            cancel();
            return;
        }
        // the velocities are in pixels per millisecond; a run comes every 30 ms
        canvas.pointerDragged(canvas.lastX - (int) (canvas.velocityX * 30), canvas.lastY - (int) (canvas.velocityY * 30));
    }
}
