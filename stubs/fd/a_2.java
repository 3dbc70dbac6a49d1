// Stands in for the embedding's navigation handler; it keeps the last call and answers it.
package fd;

public class a_2 implements gd.o_2 {
    public final int kind;
    public gd.n last;

    public a_2(int kind) {
        this.kind = kind;
    }

    public void onMethodCall(gd.n call, gd.p_2 result) {
        last = call;
        result.c(null);
    }
}
