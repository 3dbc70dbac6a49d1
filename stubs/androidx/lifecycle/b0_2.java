// Stand-in for androidx LiveData: j registers an observer of its value.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class b0_2 {
    public final List<d0_2> observers = new ArrayList<>();

    public void j(d0_2 observer) {
        observers.add(observer);
    }
}
