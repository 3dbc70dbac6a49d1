// Stands in for the camera library's image info built from an image's tag data.
package fa;

public class a0_2 {
    public final Object tags, b;
    public final k0.k2_2 kind;

    public a0_2(Object tags, Object b, k0.k2_2 kind) {
        this.tags = tags;
        this.b = b;
        this.kind = kind;
    }

    public Object c() {
        return tags;
    }
}
