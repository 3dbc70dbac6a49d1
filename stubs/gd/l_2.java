// Stands in for Flutter's JSON method codec.
package gd;

public final class l_2 {
    public static final l_2 a = new l_2();
}
