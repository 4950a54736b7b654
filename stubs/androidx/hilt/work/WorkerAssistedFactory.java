// Stands in for androidx.hilt:hilt-work's WorkerAssistedFactory (not served here): the factory that the DI graph
// registers for each worker class, building one worker from the context and parameters WorkManager hands over.
package androidx.hilt.work;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters workerParameters);
}
