// Stands in for Flutter's method channel bound to a messenger.
package gd;

public class q_2 extends fa.z_2 {
    public q_2(xc.b_2 messenger, String name, Object codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public void b(o_2 handler) {
        messenger.handlers.put(name, handler);
    }
}
