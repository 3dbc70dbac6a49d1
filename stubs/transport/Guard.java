// Stand-in for datatransport's synchronization guard: runs a section while holding its lock.
package transport;

public final class Guard {
    public synchronized void runCritical(Runnable section) {
        section.run();
    }
}
