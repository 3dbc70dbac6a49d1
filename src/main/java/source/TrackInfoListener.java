/*
 * Callback interface through which a core.TrackInfo value is handed to a listener.
 */
package source;

public interface TrackInfoListener {
    void onTrackInfo(core.TrackInfo info);
}
