// Stands in for Flutter's message handler of a message channel.
package gd;

public interface b_2 {
    void a(Object message, fd.c_2 reply);
}
