package rtsp;

public interface PlaybackListener {
    void onPlaybackStarted(long startPositionUs, collect.FrozenList trackTimings);
}
