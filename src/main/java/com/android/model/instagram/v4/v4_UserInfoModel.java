/*
 * Gson-mapped user info response: data.user is parsed into the shared UserInfoModel, while
 * data.viewer.user holds a small record with id, pk, a can_see_organic_insights flag and a nested
 * supervision_info object, and extensions carries is_final and server timing. Reading the profile
 * means descending through data and then user, and reading the viewer flags means descending
 * through data, viewer and user, where any step may be null when its key is absent. Every flag and
 * timing uses a wrapper type, so absent values stay null rather than false or 0.
 */
package com.android.model.instagram.v4;

import com.android.model.instagram.UserInfoModel;
import com.google.gson.annotations.SerializedName;

public class v4_UserInfoModel {
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("extensions")
    private ExtensionsDTO extensions;

    public DataDTO getData() {
        return this.data;
    }

    public ExtensionsDTO getExtensions() {
        return this.extensions;
    }

    public void setData(DataDTO dataDTO) {
        this.data = dataDTO;
    }

    public void setExtensions(ExtensionsDTO extensionsDTO) {
        this.extensions = extensionsDTO;
    }

    public static class DataDTO {
        /**
         * The profile itself is delegated to UserInfoModel, so its field mapping lives in that
         * class.
         */
        @SerializedName("user")
        private UserInfoModel user;
        /**
         * Separate from user: viewer maps to this file's own ViewerDTO and UserDTO, not to
         * UserInfoModel.
         */
        @SerializedName("viewer")
        private ViewerDTO viewer;

        public UserInfoModel getUser() {
            return this.user;
        }

        public ViewerDTO getViewer() {
            return this.viewer;
        }

        public void setUser(UserInfoModel userInfoModel) {
            this.user = userInfoModel;
        }

        public void setViewer(ViewerDTO viewerDTO) {
            this.viewer = viewerDTO;
        }
    }

    /**
     * Has the same shape as in V4_TopSearchModel, but its ServerMetadataDTO is a direct member of
     * v4_UserInfoModel, so the two are separate types.
     */
    public static class ExtensionsDTO {
        @SerializedName("is_final")
        private Boolean isFinal;
        @SerializedName("server_metadata")
        private ServerMetadataDTO serverMetadata;

        public Boolean getIsFinal() {
            return this.isFinal;
        }

        public ServerMetadataDTO getServerMetadata() {
            return this.serverMetadata;
        }

        public void setIsFinal(Boolean isFinal) {
            this.isFinal = isFinal;
        }

        public void setServerMetadata(ServerMetadataDTO serverMetadataDTO) {
            this.serverMetadata = serverMetadataDTO;
        }
    }

    /**
     * The Long wrappers keep a missing timing as null, and unboxing one without a check throws
     * NullPointerException.
     */
    public static class ServerMetadataDTO {
        @SerializedName("request_start_time_ms")
        private Long requestStartTimeMs;
        @SerializedName("time_at_flush_ms")
        private Long timeAtFlushMs;

        public Long getRequestStartTimeMs() {
            return this.requestStartTimeMs;
        }

        public Long getTimeAtFlushMs() {
            return this.timeAtFlushMs;
        }

        public void setRequestStartTimeMs(Long requestStartTimeMs) {
            this.requestStartTimeMs = requestStartTimeMs;
        }

        public void setTimeAtFlushMs(Long timeAtFlushMs) {
            this.timeAtFlushMs = timeAtFlushMs;
        }
    }

    /**
     * Reached through ViewerDTO, then UserDTO, then supervision_info, and only these three keys
     * are mapped.
     */
    public static class SupervisionInfoDTO {
        @SerializedName("id")
        private String id;
        /**
         * These are Boolean wrappers, so each flag is true, false, or null when its key is
         * missing; testing against Boolean.TRUE treats null as false.
         */
        @SerializedName("is_feta_guardian_user")
        private Boolean isFetaGuardianUser;
        @SerializedName("is_guardian_user")
        private Boolean isGuardianUser;

        public String getId() {
            return this.id;
        }

        public Boolean getIsFetaGuardianUser() {
            return this.isFetaGuardianUser;
        }

        public Boolean getIsGuardianUser() {
            return this.isGuardianUser;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsFetaGuardianUser(Boolean isFetaGuardianUser) {
            this.isFetaGuardianUser = isFetaGuardianUser;
        }

        public void setIsGuardianUser(Boolean isGuardianUser) {
            this.isGuardianUser = isGuardianUser;
        }
    }

    public static class UserDTO {
        /**
         * Null rather than false when the key is absent.
         */
        @SerializedName("can_see_organic_insights")
        private Boolean canSeeOrganicInsights;
        @SerializedName("id")
        private String id;
        /**
         * The id and pk values come from separate keys and are not compared here.
         */
        @SerializedName("pk")
        private String pk;
        @SerializedName("supervision_info")
        private SupervisionInfoDTO supervisionInfo;

        public Boolean getCanSeeOrganicInsights() {
            return this.canSeeOrganicInsights;
        }

        public String getId() {
            return this.id;
        }

        public String getPk() {
            return this.pk;
        }

        public SupervisionInfoDTO getSupervisionInfo() {
            return this.supervisionInfo;
        }

        public void setCanSeeOrganicInsights(Boolean canSeeOrganicInsights) {
            this.canSeeOrganicInsights = canSeeOrganicInsights;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public void setSupervisionInfo(SupervisionInfoDTO supervisionInfoDTO) {
            this.supervisionInfo = supervisionInfoDTO;
        }
    }

    /**
     * Holds only user, and Gson skips any other keys under viewer.
     */
    public static class ViewerDTO {
        @SerializedName("user")
        private UserDTO user;

        public UserDTO getUser() {
            return this.user;
        }

        public void setUser(UserDTO userDTO) {
            this.user = userDTO;
        }
    }
}
