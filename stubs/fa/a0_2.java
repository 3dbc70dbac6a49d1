// Stands in for the camera library's image info built from an image's tag data.
package fa;

public class a0_2 {
    final Object tags;

    public a0_2(Object tags, Object b, k0.k2_2 kind) {
        this.tags = tags;
    }

    public Object c() {
        return tags;
    }
}
