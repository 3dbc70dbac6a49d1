package topics;

/** The topic a message belongs to. */
public record TopicNames(String name) {
    public static TopicNames of(messaging.Message message) {
        return new TopicNames("chat/" + message.chatId);
    }
}
