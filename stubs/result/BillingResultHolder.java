// Stand-in for the billing library's internal activity result, under the name the app's code
// imports; reached only by library code that the app does not run.
package result;

import android.content.Intent;

public final class BillingResultHolder {
    public final int resultCode;
    public final Intent data;

    public BillingResultHolder(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
