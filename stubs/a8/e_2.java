// Stands in for Flutter's accessibility channel; Z is its registered handler.
package a8;

public class e_2 {
    public Object Z;

    public e_2(Object Z) {
        this.Z = Z;
    }
}
