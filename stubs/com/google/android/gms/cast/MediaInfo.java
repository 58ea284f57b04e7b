// Stand-in for the Cast SDK's MediaInfo (not served here), reached only by library code that the
// app does not run.
package com.google.android.gms.cast;

import org.json.JSONObject;

public class MediaInfo {
    public final String contentId;

    public MediaInfo(JSONObject json) {
        this.contentId = json.optString("contentId");
    }
}
