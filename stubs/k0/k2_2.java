// Stands in for the camera library's default image-info value.
package k0;

public enum k2_2 {
    b
}
