package e0;

/** A use case built on a read-only config. */
public class z_2 {
    public final k0.l1_2 config;

    public z_2(k0.l1_2 config) {
        this.config = config;
    }
}
