// Stand-in for androidx's LiveData Observer.
package androidx.lifecycle;

public interface d0_2 {
}
