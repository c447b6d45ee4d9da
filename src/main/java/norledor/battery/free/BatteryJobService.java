/*
 * Job that runs BatteryAsyncTask. onStartJob saves the parameters and starts the task, which calls
 * stop() after its wait to report the job finished, while onStopJob interrupts the task. doJob
 * registers the periodic job with the scheduler.
 */
package norledor.battery.free;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

public class BatteryJobService extends JobService {

    private BatteryAsyncTask task;
    private JobParameters parameters;

    @Override
    public boolean onStartJob(JobParameters params) {

        parameters = params;

        task = new BatteryAsyncTask(this);
        task.execute(1);

        AppTest.putLog(getApplicationContext(), AppTest.TAG_BR, "Job開始");

        // True tells the scheduler that work goes on in the background until jobFinished is called
        // through stop().
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        task.cancel(true);

        AppTest.putLog(getApplicationContext(), AppTest.TAG_BR, "Job中止");

        // False asks the scheduler not to retry this run.
        return false;
    }

    public static void doJob(Context context) {

        //ジョブスケジューラ実行
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        ComponentName component = new ComponentName(context, BatteryJobService.class);

        // Scheduling under the fixed id 1 replaces any job already registered with that id, so
        // repeated calls don't stack jobs.
        JobInfo.Builder builder = new JobInfo.Builder(1, component);
        builder.setPeriodic(1000 * 10);

        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setRequiresCharging(false);
        // The job runs only while the device is idle and some network is available.
        builder.setRequiresDeviceIdle(true);

        jobScheduler.schedule(builder.build());
    }

    public void stop() {

        // Uses the parameters saved by onStartJob, so it must only be called after that. False
        // means this run is not rescheduled.
        jobFinished(parameters, false);

    }

}
