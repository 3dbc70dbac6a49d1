// Stands in for Flutter's platform-view create request.
package fd;

public record n(int viewId, String viewType, double width, double height, double top, double left,
        int direction, Object mode, java.nio.ByteBuffer params) {
}
