/*
 * Fixed-size thread pool with an unbounded queue: core and maximum size are both threads, so extra
 * tasks wait in the queue and no further thread is created.
 */
package ads.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ListeningExecutor extends ThreadPoolExecutor {
    public ListeningExecutor(int threads) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}
