package g3;

/** Refreshes a camera presence source. */
public interface e_2 {
    void a();
}
