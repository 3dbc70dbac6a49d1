package platform;

import java.util.Set;

/** The user-agent component: the registered version entries and the global registrar. */
public class UserAgentBuilder {
    public final Set<?> entries;
    public final VersionRegistrar registrar;

    public UserAgentBuilder(Set<?> entries, VersionRegistrar registrar) {
        this.entries = entries;
        this.registrar = registrar;
    }
}
