package chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import topics.TopicNames;

/** Message client: the stream observers of each topic and its pending one-shot request. */
public final class MessageClient {
    public final Map<TopicNames, List<streams.StreamObserver>> observers = new HashMap<>();
    public final Map<TopicNames, net.Callback> requests = new HashMap<>();

    public void observe(TopicNames topic, streams.StreamObserver observer) {
        observers.computeIfAbsent(topic, t -> new ArrayList<>()).add(observer);
    }

    public void request(TopicNames topic, net.Callback callback) {
        requests.put(topic, callback);
    }
}
