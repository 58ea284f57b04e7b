// Stand-in for Google's data transport library's internal AlarmManagerSchedulerBroadcastReceiver,
// under the name the app's code imports; reached only by library code that the app does not run.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
