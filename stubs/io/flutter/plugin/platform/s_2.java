// Stands in for Flutter's platform-views owner holding the attached engine bridge.
package io.flutter.plugin.platform;

public class s_2 {
    public io.flutter.embedding.engine.FlutterJNI k0;
}
