// Stands in for the camera library's image with its own size and info.
package e0;

public class w1_2 implements e1_2 {
    final android.util.Size size;
    final q0.b_2 info;

    public w1_2(e1_2 image, android.util.Size size, q0.b_2 info) {
        this.size = size;
        this.info = info;
    }

    public int getWidth() {
        return size.getWidth();
    }

    public int getHeight() {
        return size.getHeight();
    }

    public fa.a0_2 f() {
        return info.a;
    }
}
