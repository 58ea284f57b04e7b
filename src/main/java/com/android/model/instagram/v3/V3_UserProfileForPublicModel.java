/*
 * Maps a public user-profile response in which the profile sits under data.fetch__XDTUserDict and
 * is parsed straight into the app's UserInfoModel. Callers read it with
 * getData().getFetchXdtuserdict() and must handle null at either step when the JSON omits a level.
 */
package com.android.model.instagram.v3;

import com.android.model.instagram.UserInfoModel;
import com.google.gson.annotations.SerializedName;

public class V3_UserProfileForPublicModel {
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("extensions")
    private ExtensionsDTO extensions;
    @SerializedName("status")
    private String status;

    public static class DataDTO {
        /**
         * The key must match the JSON name exactly. If the response lacks it, this stays null
         * while status and extensions may still be set.
         */
        @SerializedName("fetch__XDTUserDict")
        private UserInfoModel fetchXdtuserdict;

        public UserInfoModel getFetchXdtuserdict() {
            return this.fetchXdtuserdict;
        }

        public void setFetchXdtuserdict(UserInfoModel fetchXdtuserdict) {
            this.fetchXdtuserdict = fetchXdtuserdict;
        }
    }

    public static class ExtensionsDTO {
        @SerializedName("is_final")
        private Boolean isFinal;

        public Boolean getIsFinal() {
            return this.isFinal;
        }

        public void setIsFinal(Boolean isFinal) {
            this.isFinal = isFinal;
        }
    }

    public DataDTO getData() {
        return this.data;
    }

    public ExtensionsDTO getExtensions() {
        return this.extensions;
    }

    public String getStatus() {
        return this.status;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setExtensions(ExtensionsDTO extensions) {
        this.extensions = extensions;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
