// Stands in for the camera library's image-info wrapper.
package q0;

public class b_2 {
    public final fa.a0_2 a;

    public b_2(fa.a0_2 a) {
        this.a = a;
    }
}
