// Stands in for Flutter's mouse-cursor view.
package id;

public interface b_2 {
    void setPointerIcon(android.view.PointerIcon icon);
}
