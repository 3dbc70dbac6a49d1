package encoders;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Writes an event batch as a JSON array of its events. */
public class JsonDataEncoder {
    public void encode(Object value, OutputStream out) throws IOException {
        out.write(new org.json.JSONArray(((batching.EventBatch) value).events).toString().getBytes(StandardCharsets.UTF_8));
    }
}
