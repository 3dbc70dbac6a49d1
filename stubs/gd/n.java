// Stands in for Flutter's MethodCall: method name and arguments.
package gd;

public class n {
    public final String a;
    public final Object b;

    public n(String a, Object b) {
        this.a = a;
        this.b = b;
    }
}
