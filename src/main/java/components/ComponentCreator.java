package components;

/** Builds a component from the container. */
public interface ComponentCreator {
    Object create(ComponentLookup lookup);
}
