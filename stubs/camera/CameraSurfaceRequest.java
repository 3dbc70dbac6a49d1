// Stands in for the camera's request of an input surface: takes it, and reports when done with it.
package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import app.task.TaskRunner;
import util.ValueConsumer;

public class CameraSurfaceRequest {
    public final Size resolution;
    public final boolean primary;
    public final Object lock = new Object();
    public ValueConsumer transformationListener;
    public Executor transformationExecutor;
    public TransformationInfo transformationInfo;
    public Surface surface;
    private Executor executor;
    private ValueConsumer listener;

    public CameraSurfaceRequest(Size resolution, boolean primary) {
        this.resolution = resolution;
        this.primary = primary;
    }

    public void provideSurface(Surface surface, Executor executor, ValueConsumer listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }

    /** New crop and rotation: kept, and told to the transformation listener on its executor. */
    public void setTransformationInfo(TransformationInfo info) {
        synchronized (lock) {
            transformationInfo = info;
            transformationExecutor.execute(() -> transformationListener.accept(info));
        }
    }

    /** The camera is done with the surface: the listener is told on its executor. */
    public void close() {
        executor.execute(new TaskRunner(listener, new SurfaceResult(surface), 0));
    }
}
