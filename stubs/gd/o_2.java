// Stands in for Flutter's method-call handler.
package gd;

public interface o_2 {
    void onMethodCall(n call, p_2 result);
}
