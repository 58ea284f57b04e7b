// Stand-in for Google's data transport library's internal JobInfoSchedulerService, under the name the app's code imports; reached only by
// library code that the app does not run.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int s;
}
