// Stands in for the FlutterView that shows the mouse cursor.
package vc;

public class p_2 extends android.view.View implements id.b_2 {
    public p_2(android.content.Context context) {
        super(context);
    }
}
