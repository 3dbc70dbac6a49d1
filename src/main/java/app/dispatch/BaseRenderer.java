package app.dispatch;

/**
 * State every renderer has: its listener record, guarded by lock.
 */
public abstract class BaseRenderer {
    public final Object lock = new Object();
    public renderers.RendererListener rendererListener;
}
