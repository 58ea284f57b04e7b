// Stand-in for the billing library's proxy activity (billing is not on the class path); reached
// only by library code that the app does not run.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver T;
}
