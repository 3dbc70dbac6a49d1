package e0;

/** An image's size, crop rectangle and rotation, compared by value. */
public record h_2(android.util.Size size, android.graphics.Rect cropRect, int rotationDegrees) {
}
