// Stands in for the Flutter method channel's result.
package plugin;

public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);
}
