/*
 * Background work for BatteryJobService: it waits five minutes off the main thread, logs "job" on
 * the main thread through a progress update, then ends the job with jobService.stop().
 */
package norledor.battery.free;

import android.content.Context;
import android.os.AsyncTask;

public class BatteryAsyncTask extends AsyncTask<Integer, String, Integer> {

    private Context context;

    private BatteryJobService jobService;

    public BatteryAsyncTask(BatteryJobService service) {

        super();

        jobService = service;
    }

    @Override
    protected Integer doInBackground(Integer... integers) {

        try {

            // 5 * 1000 * 60 is 300,000 ms. cancel(true) from onStopJob interrupts this sleep, and
            // the exception is swallowed, so the steps below still run.
            Thread.sleep(5 * 1000 * 60);

        } catch (InterruptedException e) {

        }

        publishProgress("");

        if (isCancelled()) {

            jobService.stop();

            return integers[0];
        }

        jobService.stop();

        return integers[0];
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();


    }

    @Override
    protected void onPostExecute(Integer integer) {

        super.onPostExecute(integer);


    }

    @Override
    protected void onProgressUpdate(String... values) {

        super.onProgressUpdate(values);

        AppTest.putLog(jobService.getApplicationContext(), AppTest.TAG_BR, "job");

    }
}
