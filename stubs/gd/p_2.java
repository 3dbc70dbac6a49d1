// Stands in for Flutter's method result: success and error.
package gd;

public interface p_2 {
    void c(Object result);

    void e(String code, String message, Object details);
}
