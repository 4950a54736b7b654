package androidx.hilt.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** WorkManager's worker factory as the DI graph makes it: class names mapped to assisted factories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiltWorkerFactoryTest {
    public static final class AckWorker extends Worker {
        public AckWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
            super(context, parameters);
        }

        @NonNull
        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    @Test
    public void buildsARegisteredWorkerWithItsParametersAndNoneForAnUnknownClass() {
        Context context = RuntimeEnvironment.getApplication();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("id", "42").build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, null, null, null, null, null);
        Provider<WorkerAssistedFactory<? extends ListenableWorker>> ackFactory = () -> AckWorker::new;
        HiltWorkerFactory factory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
                Map.of(AckWorker.class.getName(), ackFactory));

        assertNull(factory.createWorker(context, "com.garvenor.dornet.notification.push.UnknownWorker", parameters));
        ListenableWorker worker = factory.createWorker(context, AckWorker.class.getName(), parameters);
        assertSame(AckWorker.class, worker.getClass());
        assertEquals(parameters.getId(), worker.getId());
        assertEquals("42", worker.getInputData().getString("id"));
    }
}
