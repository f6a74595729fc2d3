/*
 * One shared scheduled executor with a single core thread, so the tasks scheduled on it run one at
 * a time.
 */
package ads.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class AdExecutors {
    public static final ScheduledExecutorService scheduled = new ScheduledThreadPoolExecutor(1);
}
