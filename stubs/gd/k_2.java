// Stands in for Flutter's JSON message codec.
package gd;

public final class k_2 {
    public static final k_2 a = new k_2();
}
