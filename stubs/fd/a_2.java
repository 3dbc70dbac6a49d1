// Stands in for the embedding's navigation handler; it answers each call with success.
package fd;

public class a_2 implements gd.o_2 {
    public a_2(int kind) {
    }

    public void onMethodCall(gd.n call, gd.p_2 result) {
        result.success(null);
    }
}
