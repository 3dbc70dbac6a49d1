package q0;

/** Option keys of a target config: V the target class, U the target name. */
public final class k_2 {
    public static final k0.g_2 V = new k0.g_2(), U = new k0.g_2();
}
