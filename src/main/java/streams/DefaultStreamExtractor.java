package streams;

/** The default stream extractor. */
public class DefaultStreamExtractor implements extractor.MediaExtractor {
}
