package extractor;

/** Supplies a fresh set of extractors. */
public interface ExtractorsSource {
    MediaExtractor[] getComponents();
}
