// Stands in for Flutter's standard method codec.
package gd;

public final class x_2 {
    public static final x_2 b = new x_2();
}
