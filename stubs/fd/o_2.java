// Stands in for Flutter's platform-view touch event (16 positional values).
package fd;

public record o_2(int viewId, Number downTime, Number eventTime, int action, int pointers, Object properties,
        Object coords, int metaState, int buttonState, float xPrecision, float yPrecision, int deviceId,
        int edgeFlags, int source, int flags, long motionEventId) {
}
