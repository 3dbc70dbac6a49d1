package rtsp;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;

import app.task.TaskRunner;

/** The RTSP connection's output: each message is written by a task on the executor. */
public class StreamWriter {
    public final OutputStream outputStream;
    private final Executor executor;

    public StreamWriter(OutputStream outputStream, Executor executor) {
        this.outputStream = outputStream;
        this.executor = executor;
    }

    /** Sends one message, its lines joined by the RTSP line separator. */
    public void send(List lines) {
        String text = new text.Joiner(RtspMessages.lineSeparator, 1).join(lines);
        executor.execute(new TaskRunner(this, text.getBytes(StandardCharsets.UTF_8), lines));
    }
}
