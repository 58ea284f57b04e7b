// Stand-in for Play services' ApiException, under the name the app's code imports; reached only by
// library code that the app does not run.
package apierror;

import android.app.PendingIntent;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.status = new Status(statusCode);
    }

    public ApiException(Status status) {
        super(String.valueOf(status.statusCode));
        this.status = status;
    }

    public static final class Status {
        public final int statusCode;
        public PendingIntent resolution;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }
}
