/*
 * Base AsyncTask that, once background work finishes, clears the callback's currentTask and calls
 * refresh; a set callback must be an ItemAdapter, or the cast in onPostExecute throws.
 */
package app.async;

import android.os.AsyncTask;

public abstract class AsyncCallbackTask extends AsyncTask<Object, Void, String> {
    public final TaskHost host;
    public TaskCallback callback;

    public interface TaskHost {}

    public interface TaskCallback {
    }

    public AsyncCallbackTask(TaskHost host) {
        this.host = host;
    }

    @Override
    public void onPostExecute(String result) {
        if (callback != null) {
            ItemAdapter adapter = (ItemAdapter) callback;
            adapter.currentTask = null;
            adapter.refresh();
        }
    }
}
