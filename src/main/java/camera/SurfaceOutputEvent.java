package camera;

/** A request to close one output. */
public final class SurfaceOutputEvent {
    public final effect.SurfaceOutput output;

    public SurfaceOutputEvent(effect.SurfaceOutput output) {
        this.output = output;
    }
}
