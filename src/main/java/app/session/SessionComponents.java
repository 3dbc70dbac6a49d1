/*
 * Holds a fixed list of components and answers each type lookup by scanning it.
 */
package app.session;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The session's component container. */
public class SessionComponents implements components.ComponentLookup {
    public final List<Object> components;

    public SessionComponents(Object... components) {
        this.components = List.of(components);
    }

    /** Every registered component of the key's type. */
    public Set<Object> setOf(components.QualifiedKey key) {
        // isInstance also matches subclasses; components equal by equals collapse in the HashSet,
        // and no match gives an empty set.
        Set<Object> set = new HashSet<>();
        for (Object component : components) {
            if (key.type.isInstance(component)) set.add(component);
        }
        return set;
    }
}
