// Stand-in for datatransport's schedule callback.
package callbacks;

public interface ScheduleCallback {
}
