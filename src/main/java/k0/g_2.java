package k0;

/** Key of a config option. */
public final class g_2 {
}
