// Stands in for Flutter's MethodChannel.Result: success and error.
package gd;

public interface p_2 {
    void success(Object result);

    void error(String code, String message, Object details);
}
