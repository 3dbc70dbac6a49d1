package k0;

/** A module that takes the new camera id list. */
public interface h1_2 {
    void a(java.util.List ids);
}
