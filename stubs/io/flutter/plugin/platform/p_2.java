// Stands in for Flutter's platform-views controller: it keeps the created views by id.
package io.flutter.plugin.platform;

import java.util.HashMap;

/**
 * Unlike Flutter's controller, c builds no Android view and v stores touches instead of
 * dispatching them.
 */
public class p_2 {
    public final Object Y;
    public final HashMap<Integer, fd.n> views = new HashMap<>();
    public fd.o_2 lastTouch;

    public p_2(Object Y) {
        this.Y = Y;
    }

    fd.n view(int id) {
        fd.n view = views.get(id);
        if (view == null) {
            throw new IllegalStateException("No platform view " + id);
        }
        return view;
    }

    public void c(fd.n request) {
        if (views.putIfAbsent(request.viewId(), request) != null) {
            throw new IllegalStateException("View " + request.viewId() + " exists");
        }
    }

    public void t(int viewId) {
        views.remove(view(viewId).viewId());
    }

    public void v(fd.o_2 touch) {
        view(touch.viewId());
        lastTouch = touch;
    }

    public void f(int viewId, int direction) {
        fd.n v = view(viewId);
        views.put(viewId, new fd.n(viewId, v.viewType(), 0, 0, 0, 0, direction, null, v.params()));
    }

    public void m(int viewId) {
        view(viewId);
    }
}
