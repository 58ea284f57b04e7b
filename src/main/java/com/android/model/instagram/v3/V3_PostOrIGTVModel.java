package com.android.model.instagram.v3;

import com.android.model.instagram.NodePostModel;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the post query: the post or IGTV media under data.xdt_shortcode_media.
 */
public class V3_PostOrIGTVModel {
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("xdt_shortcode_media")
        private NodePostModel.NodeBean xdtShortcodeMedia;

        public NodePostModel.NodeBean getXdtShortcodeMedia() {
            return xdtShortcodeMedia;
        }
    }
}
