/*
 * Holds the ComponentName of WorkManager's SystemJobService, built from the application context,
 * plus a static string computed once by p_2.g.
 */
package app.jobs.scheduling;

import N0.p_2;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

	public static final String logTag = p_2.g("SystemJobInfoConverter");

	public final ComponentName componentName;

	public SystemJobInfoConverter(Context context) {
		Context appContext = context.getApplicationContext();

		componentName = new ComponentName(appContext, SystemJobService.class);
	}

}
