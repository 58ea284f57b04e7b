// Stand-in for androidx.core's internal ContentInfoCompat builder interface, under the name the app's code imports;
// reached only by library code that the app does not run.
package viewsupport;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentBuilder {
    ContentInfoCompat build();

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
