package core;

/** What a media source tells about its tracks. */
public class TrackInfo {
}
