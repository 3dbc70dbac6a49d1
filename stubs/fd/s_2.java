// Stands in for the engine's method-call reply; it keeps what was answered.
package fd;

public class s_2 implements gd.p_2 {
    public Object value;
    public String error;
    public String message;
    public boolean notImplemented;

    public void success(Object result) {
        value = result;
    }

    public void error(String code, String message, Object details) {
        error = code;
        this.message = message;
    }

    public void notImplemented() {
        notImplemented = true;
    }
}
