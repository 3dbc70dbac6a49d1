// Stands in for the embedding's cursor-name table map.
package id;

import java.util.HashMap;

public class a_2 extends HashMap<String, Integer> {
    public a_2(int kind) {
    }
}
