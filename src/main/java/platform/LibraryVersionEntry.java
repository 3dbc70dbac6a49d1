package platform;

/** One registered library name and version. */
public class LibraryVersionEntry {
    public final String name;
    public final String version;

    public LibraryVersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
