/*
 * Holds the id of the chat that a message belongs to.
 */
package messaging;

/** A chat message. */
public final class Message {
    public final String chatId;

    public Message(String chatId) {
        this.chatId = chatId;
    }
}
