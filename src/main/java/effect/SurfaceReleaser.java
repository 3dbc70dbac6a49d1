package effect;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.task.TaskRunner;

/** Told that the camera is done with an input surface: releases it and its texture on the GL thread. */
public class SurfaceReleaser implements util.ValueConsumer {
    private final DefaultSurfaceProcessor processor;
    private final SurfaceTexture texture;
    private final Surface surface;

    public SurfaceReleaser(DefaultSurfaceProcessor processor, camera.CameraSurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        processor.glExecutor.execute(new TaskRunner(surface, texture, 16));
    }
}
