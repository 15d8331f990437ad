package function.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread and hands its result to onPostExecute on the main thread.
 */
public abstract class SimpleAsyncTask<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract T doInBackground();

    protected void onPreExecute() {
    }

    protected void onPostExecute(T result) {
    }

    public void execute() {
        onPreExecute();
        EXECUTOR.execute(() -> {
            final T result = doInBackground();
            MAIN.post(() -> onPostExecute(result));
        });
    }
}
