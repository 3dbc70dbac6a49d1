package chat;

import java.util.List;

/** Receives the outcome of a chat load. */
public interface LoadListener {
    void onError(Throwable failure);

    void onResult(List list);
}
