/*
 * Checks that doJob schedules job 1 as a periodic job that needs an idle device. It also checks
 * that the running service keeps its job open after onStartJob until onStopJob, which asks for no
 * reschedule. After that the job finishes and both log entries are written to the "LOG"
 * preferences.
 */
package norledor.battery.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;

@RunWith(RobolectricTestRunner.class)
public class BatteryJobServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void doJobSchedulesThePeriodicIdleJob() {
        BatteryJobService.doJob(app);

        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1);
        assertEquals(BatteryJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        assertTrue(job.isRequireDeviceIdle());
    }

    @Test
    public void theJobIsHeldUntilStoppedAndThenFinishedAtOnce() throws InterruptedException {
        BatteryJobService service = Robolectric.buildService(BatteryJobService.class).create().get();
        ShadowJobService job = shadowOf(service);
        // The host hands in JobParameters, which the app only passes back to jobFinished.
        assertTrue(service.onStartJob(null));
        Thread.sleep(200);
        assertFalse(job.getIsJobFinished());

        assertFalse(service.onStopJob(null));
        // Finishing may happen off the calling thread, so this polls up to 100 times 50 ms, five
        // seconds in all, before the assert.
        for (int i = 0; i < 100 && !job.getIsJobFinished(); i++) Thread.sleep(50);
        assertTrue(job.getIsJobFinished());
        assertFalse(job.getIsRescheduleNeeded());
        String log = app.getSharedPreferences("LOG", 0).getAll().values().toString();
        assertTrue(log, log.contains("Job開始") && log.contains("Job中止"));
    }
}
