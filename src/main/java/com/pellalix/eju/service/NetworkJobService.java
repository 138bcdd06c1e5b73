package com.pellalix.eju.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The background network job TabHomeActivity schedules when the home screen goes away. The code
 * names no work for it, so it reports each run as done at once.
 */
public class NetworkJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
