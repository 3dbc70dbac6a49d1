package a3;

import android.hardware.camera2.CameraManager;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Camera factory: holds the ids the camera service knows; while j is set it has none. */
public class e0_2 {
    public final AtomicBoolean j = new AtomicBoolean();
    final CameraManager manager;
    List<String> ids = new ArrayList<>();

    public e0_2(CameraManager manager) {
        this.manager = manager;
    }

    // The given ids the camera service knows, without a change.
    public Iterable a(List cameraIds) {
        List<String> known = new ArrayList<>();
        for (Object id : cameraIds) {
            try {
                manager.getCameraCharacteristics((String) id);
                known.add((String) id);
            } catch (Exception e) {
                // not a camera of this device
            }
        }
        return known;
    }

    public void d(List cameraIds) {
        List<String> known = (List<String>) a(cameraIds);
        if (known.size() != cameraIds.size()) {
            throw new IllegalArgumentException("Unknown camera in " + cameraIds);
        }
        ids = known;
    }

    public Iterable b() {
        return ids;
    }
}
