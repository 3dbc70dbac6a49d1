package platform;

/** The process-wide registry of library versions, made once on first use. */
public class VersionRegistrar {
    public static volatile VersionRegistrar instance;

    public VersionRegistrar(int kind) {
    }
}
