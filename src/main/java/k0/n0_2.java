package k0;

import java.util.ArrayList;
import java.util.List;

/** The repository of the cameras in use: c() gives their ids. */
public class n0_2 implements h1_2 {
    List ids = new ArrayList();

    public Object c() {
        return ids;
    }

    public void a(List ids) {
        this.ids = new ArrayList(ids);
    }
}
