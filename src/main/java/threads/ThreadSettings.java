package threads;

import android.os.StrictMode;

import java.util.concurrent.ThreadFactory;

import app.task.TaskRunner;

/** Makes threads that take this priority and StrictMode policy (if any) before their work. */
public final class ThreadSettings implements ThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable work) {
        return new Thread(new TaskRunner(this, work, 2));
    }
}
