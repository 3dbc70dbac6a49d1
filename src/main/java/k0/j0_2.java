package k0;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks which cameras are present: k the current identifiers, registered the ids in use, m the
 * modules told of new id lists; changes go to observer.
 */
public class j0_2 {
    public final AtomicBoolean l = new AtomicBoolean(true);
    public g3.e_2 h;
    public a3.e0_2 f;
    public n0_2 g;
    public g7.k0_2 i;
    public List k = new ArrayList();
    public final Object d = new Object();
    public Future e;
    public final CopyOnWriteArrayList<h1_2> m = new CopyOnWriteArrayList<>();
    public final Set<String> registered = new LinkedHashSet<>();
    public n1.a_2 observer;

    public void a(String cameraId) {
        registered.add(cameraId);
    }

    public void c(String cameraId) {
        registered.remove(cameraId);
    }

    // Tells the observer, if any, of [added, removed].
    public void b(Set added, Set removed) {
        if (observer != null) {
            observer.accept(List.of(added, removed));
        }
    }
}
