// Stands in for the camera library's image: its size and info.
package e0;

public interface e1_2 {
    int getWidth();

    int getHeight();

    fa.a0_2 f();
}
