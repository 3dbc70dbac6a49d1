// Stands in for the embedding's sensitive-content handler; it answers that the feature is unavailable.
package a5;

public class k_2 implements gd.o_2 {
    public k_2(app.plugin.PluginDispatcher owner, int kind) {
    }

    public void onMethodCall(gd.n call, gd.p_2 result) {
        result.error("unavailable", call.a, null);
    }
}
