// Stands in for Flutter's message channel bound to a messenger under its name.
package fa;

public class z_2 {
    public final xc.b_2 messenger;
    public final String name;

    public z_2(xc.b_2 messenger, String name, Object codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }
}
