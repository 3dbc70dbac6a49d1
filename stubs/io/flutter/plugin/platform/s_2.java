// Stands in for Flutter's platform-views owner holding the attached engine bridge.
package io.flutter.plugin.platform;

public class s_2 {
    public final io.flutter.embedding.engine.FlutterJNI k0;

    public s_2(io.flutter.embedding.engine.FlutterJNI k0) {
        this.k0 = k0;
    }
}
