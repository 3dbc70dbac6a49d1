// Stands in for Flutter's binary messenger: it records the handler set on each channel name.
package xc;

import java.util.HashMap;

public class b_2 {
    public final HashMap<String, Object> handlers = new HashMap<>();
}
