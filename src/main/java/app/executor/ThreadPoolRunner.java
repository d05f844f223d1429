/*
 * Runs submitted tasks on a ThreadPoolExecutor with four core and six maximum threads, a 20-second
 * idle keep-alive and an unbounded FIFO queue.
 */
package app.executor;

import app.model.task.TaskExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolRunner implements TaskExecutor {
   public final ThreadPoolExecutor executor = new ThreadPoolExecutor(4,6,20, TimeUnit.SECONDS,new LinkedBlockingQueue<>(),new NamedThreadFactory());
    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static class NamedThreadFactory implements ThreadFactory
    {
        public int threadCount=0;
        @Override
        public Thread newThread(Runnable r) {
            // Names run android_0, android_1 and upward, counted per factory instance.
            return new Thread(r,"android_"+threadCount++);
        }
    }
}
