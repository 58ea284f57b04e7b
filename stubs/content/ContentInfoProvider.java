// Stand-in for androidx.core's internal view of a ContentInfo, under the name the app's code
// imports.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoProvider {
    ClipData getClip2();

    int getFlags();

    ContentInfo getContentInfo();

    int getContentSource();
}
