package containers;

/** The container extractor of kind 25. */
public class PrimaryExtractor implements extractor.MediaExtractor {
}
