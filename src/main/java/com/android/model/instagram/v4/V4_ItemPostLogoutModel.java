/*
 * Gson-mapped wrapper for a single post read without a login: the xig_polaris_media object carries
 * the identifiers code, id, pk and __typename, and its if_not_gated_logged_out object is parsed
 * straight into V2_ItemPostModel, the same type the media in v4_ItemPostModel nodes uses.
 */
package com.android.model.instagram.v4;

import com.android.model.instagram.v2.V2_ItemPostModel;
import com.google.gson.annotations.SerializedName;

public class V4_ItemPostLogoutModel {
    @SerializedName("xig_polaris_media")
    private XigPolarisMediaDTO xig_polaris_media;

    public XigPolarisMediaDTO getXig_polaris_media() {
        return this.xig_polaris_media;
    }

    public void setXig_polaris_media(XigPolarisMediaDTO xigPolarisMediaDTO) {
        this.xig_polaris_media = xigPolarisMediaDTO;
    }

    public static class XigPolarisMediaDTO {
        @SerializedName("code")
        private String code;
        @SerializedName("id")
        private String id;
        /**
         * Held as a String, and Gson also accepts a JSON number here and keeps its digits as text,
         * so no numeric range limit applies to pk or id.
         */
        @SerializedName("pk")
        private String pk;
        @SerializedName("__typename")
        private String typename;
        /**
         * The JSON key if_not_gated_logged_out maps onto a field with a different name, so
         * renaming the Java field is harmless but changing the annotation value breaks parsing;
         * the field is null when the key is absent.
         */
        @SerializedName("if_not_gated_logged_out")
        private V2_ItemPostModel v2ItemPostModel;

        public String getCode() {
            return this.code;
        }

        public String getId() {
            return this.id;
        }

        public String getPk() {
            return this.pk;
        }

        public String getTypename() {
            return this.typename;
        }

        public V2_ItemPostModel getV2ItemPostModel() {
            return this.v2ItemPostModel;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setV2ItemPostModel(V2_ItemPostModel v2ItemPostModel) {
            this.v2ItemPostModel = v2ItemPostModel;
        }
    }
}
