// Stands in for the camera library's image-available listener.
package k0;

public interface f1_2 {
    void a(g1_2 reader);
}
