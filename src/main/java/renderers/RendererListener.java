package renderers;

/**
 * A renderer's listener record; target is guarded by lock.
 */
public class RendererListener {
    public final Object lock = new Object();
    public Object target;

    public RendererListener(Object target) {
        this.target = target;
    }
}
