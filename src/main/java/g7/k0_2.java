package g7;

/** Says whether removing cameras from the current ones is invalid. */
public interface k0_2 {
    boolean d(Object current, java.util.Set removed);
}
