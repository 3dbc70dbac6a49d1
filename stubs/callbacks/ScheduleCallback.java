// Stand-in for datatransport's schedule callback.
package callbacks;

public interface ScheduleCallback {
    // Gets null once the event is scheduled, or the failure.
    void onSchedule(Exception error);
}
