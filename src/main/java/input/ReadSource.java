package input;

/** A readable source. */
public class ReadSource {
}
