/*
 * Player listener event that, when invoked, hands the owner engine's parameters, read at that
 * moment, to onParametersChanged.
 */
package app.dispatch;

public final class ResultConsumer implements listeners.Event {
    public final PlaybackEngine owner;

    @Override
    public void invoke(Object listener) {
        ((player.PlayerListener)listener).onParametersChanged(this.owner.parameters);
    }

    public ResultConsumer(PlaybackEngine engine) {
        super();
        this.owner = engine;
    }
}
