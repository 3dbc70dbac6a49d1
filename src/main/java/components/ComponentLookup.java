package components;

/** Read access to a component container. */
public interface ComponentLookup {
}
