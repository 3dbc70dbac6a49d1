// Stands in for the camera library's listener wrapper: the listener sees the wrapping reader.
package a2;

public class c_2 implements k0.f1_2 {
    final k0.g1_2 reader;
    final k0.f1_2 listener;

    public c_2(k0.g1_2 reader, k0.f1_2 listener, int kind) {
        this.reader = reader;
        this.listener = listener;
    }

    public void a(k0.g1_2 source) {
        listener.a(reader);
    }
}
