package e0;

/** A camera identifier; a() is the camera id. */
public interface r_2 {
    String a();
}
