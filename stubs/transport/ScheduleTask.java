// Stand-in for datatransport's scheduling step; kind 0 stores the event under its context for upload.
package transport;

import java.util.ArrayList;

public final class ScheduleTask implements Runnable {
    private final EventScheduler scheduler;
    private final events.TransportContext context;
    private final events.EventPayload payload;
    private final int kind;

    public ScheduleTask(EventScheduler scheduler, events.TransportContext context, events.EventPayload payload, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Stores the event undecorated and outside the guard, whereas datatransport
                // decorates it through its backend and then persists it under the guard.
                scheduler.store.computeIfAbsent(context, c -> new ArrayList<>()).add(payload);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
