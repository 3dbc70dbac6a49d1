/*
 * Checks that ResultConsumer reads the engine's playback parameters when invoke runs, not when it
 * is built: the parameters are set after construction, and the listener is expected to receive
 * exactly that later object.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultConsumerTest {
    @Test
    public void passesParametersAsReadAtInvokeTime() {
        var engine = new PlaybackEngine();
        var event = new ResultConsumer(engine);
        engine.parameters = new player.PlaybackParameters(2, 1);
        List<Object> got = new ArrayList<>();
        event.invoke((player.PlayerListener) got::add);
        assertEquals(List.of(engine.parameters), got);
    }
}
