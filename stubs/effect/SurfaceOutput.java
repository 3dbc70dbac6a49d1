// Stands in for a camera output target: hands out its surface, later asks its listener to close it.
package effect;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.task.TaskRunner;
import util.ValueConsumer;

public class SurfaceOutput {
    private final Surface surface;
    private final AtomicReference<ValueConsumer> listener = new AtomicReference<>();
    private Executor executor;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, ValueConsumer listener) {
        this.executor = executor;
        this.listener.set(listener);
        return surface;
    }

    public void requestClose() {
        executor.execute(new TaskRunner(this, listener, 20));
    }
}
