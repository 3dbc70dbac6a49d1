package e0;

/** The use case whose class a target config records. */
public final class x_2 {
}
