// Stands in for the Flutter engine's JNI bridge.
package io.flutter.embedding.engine;

public class FlutterJNI {
    final boolean surfaceControl;

    public FlutterJNI(boolean surfaceControl) {
        this.surfaceControl = surfaceControl;
    }

    public boolean IsSurfaceControlEnabled() {
        return surfaceControl;
    }
}
