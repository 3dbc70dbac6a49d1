package params;

/** Base type of key parameters. */
public abstract class KeyParameters {
}
