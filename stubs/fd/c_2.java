// Stands in for the embedding's channel holder (view Y, handler Z), message reply and cursor table.
package fd;

import java.util.HashMap;

public class c_2 {
    public static HashMap j0;
    public Object Y;
    public Object Z;
    public int replies;

    public void y(Object reply) {
        replies++;
    }
}
