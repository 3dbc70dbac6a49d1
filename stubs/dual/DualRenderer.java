// Stands in for the GL renderer of two camera inputs.
package dual;

public class DualRenderer extends effect.DefaultRenderer {
    public int primaryTextureId;
    public int secondaryTextureId;
}
