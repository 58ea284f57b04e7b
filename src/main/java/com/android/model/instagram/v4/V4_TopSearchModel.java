/*
 * Gson-mapped result of a top search query: data holds one connection object whose users list
 * pairs each position with a user record, next to a hashtags list of unspecified element type and
 * a rank_token string, and extensions carries is_final and server timing. A caller descends
 * through data, then the connection, then users, then each entry's user, and any level may be null
 * when its key is absent. All nested types are static, which Gson needs to create them without an
 * outer instance. Wrapper types such as Boolean, Integer and Long keep absent values as null
 * instead of false or 0.
 */
package com.android.model.instagram.v4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V4_TopSearchModel {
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

    /**
     * Holds only the connection, and Gson ignores any other keys under data.
     */
    public static class DataDTO {
        /**
         * This is the only mapped key under data, so if the response uses another key this field
         * stays null and nothing else in the result is reachable.
         */
        @SerializedName("xdt_api__v1__fbsearch__topsearch_connection")
        private XdtApiV1FbsearchTopsearchConnectionDTO xdtApiV1FbsearchTopsearchConnection;

        /**
         * Nested inside DataDTO, so outside code names it
         * V4_TopSearchModel.DataDTO.XdtApiV1FbsearchTopsearchConnectionDTO.
         */
        public static class XdtApiV1FbsearchTopsearchConnectionDTO {
            /**
             * Typed as List<?>, so Gson fills it with generic values such as maps, lists, strings
             * and doubles rather than model objects, and code that reads it must cast each element
             * itself.
             */
            @SerializedName("hashtags")
            private List<?> hashtags;
            /**
             * Stored as received and returned by getRankToken; nothing here derives or checks it.
             */
            @SerializedName("rank_token")
            private String rankToken;
            /**
             * The order follows the JSON array, and each entry also carries an explicit position
             * that is read separately from its list index.
             */
            @SerializedName("users")
            private List<UsersDTO> users;

            /**
             * One element of users, holding a position number and a user record.
             */
            public static class UsersDTO {
                /**
                 * Declared as Integer rather than int, so a missing position is null, and unboxing
                 * it into an int without a check throws NullPointerException.
                 */
                @SerializedName("position")
                private Integer position;
                @SerializedName("user")
                private UserDTO user;

                /**
                 * The fields mix String, Boolean, Integer and Object types, and none is a
                 * primitive, so any field can be null after parsing.
                 */
                public static class UserDTO {
                    /**
                     * Declared as Object, so any JSON value that arrives is kept in Gson's generic
                     * form (null, a String, a Double, a map or a list), and callers must test its
                     * type before use; the same holds for liveBroadcastId and
                     * liveBroadcastVisibility.
                     */
                    @SerializedName("ai_agent_owner_username")
                    private Object aiAgentOwnerUsername;
                    @SerializedName("full_name")
                    private String fullName;
                    /**
                     * A nested object that holds only a url and is null when the key is absent, so
                     * check getHdProfilePicUrlInfo() for null before calling getUrl().
                     */
                    @SerializedName("hd_profile_pic_url_info")
                    private HdProfilePicUrlInfoDTO hdProfilePicUrlInfo;
                    @SerializedName("id")
                    private String id;
                    /**
                     * The Boolean wrapper, here and in isVerified, keeps a missing key (null)
                     * apart from false.
                     */
                    @SerializedName("is_unpublished")
                    private Boolean isUnpublished;
                    @SerializedName("is_verified")
                    private Boolean isVerified;
                    @SerializedName("live_broadcast_id")
                    private Object liveBroadcastId;
                    @SerializedName("live_broadcast_visibility")
                    private Object liveBroadcastVisibility;
                    /**
                     * The pk and id values come from separate keys, and nothing here checks that
                     * they agree.
                     */
                    @SerializedName("pk")
                    private String pk;
                    @SerializedName("profile_pic_url")
                    private String profilePicUrl;
                    @SerializedName("search_social_context")
                    private String searchSocialContext;
                    @SerializedName("search_social_context_snippet_type")
                    private String searchSocialContextSnippetType;
                    /**
                     * Declared as Integer, so an absent unseen_count is null rather than 0.
                     */
                    @SerializedName("unseen_count")
                    private Integer unseenCount;
                    @SerializedName("username")
                    private String username;

                    /**
                     * Only url is mapped, and Gson skips any other keys inside
                     * hd_profile_pic_url_info.
                     */
                    public static class HdProfilePicUrlInfoDTO {
                        @SerializedName("url")
                        private String url;

                        public String getUrl() {
                            return this.url;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }
                    }

                    /**
                     * Returns the generic value as Gson built it, with no conversion.
                     */
                    public Object getAiAgentOwnerUsername() {
                        return this.aiAgentOwnerUsername;
                    }

                    public String getFullName() {
                        return this.fullName;
                    }

                    public HdProfilePicUrlInfoDTO getHdProfilePicUrlInfo() {
                        return this.hdProfilePicUrlInfo;
                    }

                    public String getId() {
                        return this.id;
                    }

                    /**
                     * Returns the Boolean itself, so using it directly as an if condition unboxes
                     * it and throws NullPointerException when the key was absent.
                     */
                    public Boolean getIsUnpublished() {
                        return this.isUnpublished;
                    }

                    public Boolean getIsVerified() {
                        return this.isVerified;
                    }

                    public Object getLiveBroadcastId() {
                        return this.liveBroadcastId;
                    }

                    public Object getLiveBroadcastVisibility() {
                        return this.liveBroadcastVisibility;
                    }

                    public String getPk() {
                        return this.pk;
                    }

                    public String getProfilePicUrl() {
                        return this.profilePicUrl;
                    }

                    public String getSearchSocialContext() {
                        return this.searchSocialContext;
                    }

                    public String getSearchSocialContextSnippetType() {
                        return this.searchSocialContextSnippetType;
                    }

                    public Integer getUnseenCount() {
                        return this.unseenCount;
                    }

                    public String getUsername() {
                        return this.username;
                    }

                    public void setAiAgentOwnerUsername(Object aiAgentOwnerUsername) {
                        this.aiAgentOwnerUsername = aiAgentOwnerUsername;
                    }

                    public void setFullName(String fullName) {
                        this.fullName = fullName;
                    }

                    public void setHdProfilePicUrlInfo(HdProfilePicUrlInfoDTO hdProfilePicUrlInfoDTO) {
                        this.hdProfilePicUrlInfo = hdProfilePicUrlInfoDTO;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setIsUnpublished(Boolean isUnpublished) {
                        this.isUnpublished = isUnpublished;
                    }

                    public void setIsVerified(Boolean isVerified) {
                        this.isVerified = isVerified;
                    }

                    public void setLiveBroadcastId(Object liveBroadcastId) {
                        this.liveBroadcastId = liveBroadcastId;
                    }

                    public void setLiveBroadcastVisibility(Object liveBroadcastVisibility) {
                        this.liveBroadcastVisibility = liveBroadcastVisibility;
                    }

                    public void setPk(String pk) {
                        this.pk = pk;
                    }

                    public void setProfilePicUrl(String profilePicUrl) {
                        this.profilePicUrl = profilePicUrl;
                    }

                    public void setSearchSocialContext(String searchSocialContext) {
                        this.searchSocialContext = searchSocialContext;
                    }

                    public void setSearchSocialContextSnippetType(String searchSocialContextSnippetType) {
                        this.searchSocialContextSnippetType = searchSocialContextSnippetType;
                    }

                    public void setUnseenCount(Integer unseenCount) {
                        this.unseenCount = unseenCount;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }
                }

                public Integer getPosition() {
                    return this.position;
                }

                public UserDTO getUser() {
                    return this.user;
                }

                public void setPosition(Integer position) {
                    this.position = position;
                }

                public void setUser(UserDTO userDTO) {
                    this.user = userDTO;
                }
            }

            public List<?> getHashtags() {
                return this.hashtags;
            }

            public String getRankToken() {
                return this.rankToken;
            }

            /**
             * Returns null, not an empty list, when users is missing from the JSON; an empty JSON
             * array yields an empty list.
             */
            public List<UsersDTO> getUsers() {
                return this.users;
            }

            public void setHashtags(List<?> list) {
                this.hashtags = list;
            }

            public void setRankToken(String rankToken) {
                this.rankToken = rankToken;
            }

            public void setUsers(List<UsersDTO> list) {
                this.users = list;
            }
        }

        public XdtApiV1FbsearchTopsearchConnectionDTO getXdtApiV1FbsearchTopsearchConnection() {
            return this.xdtApiV1FbsearchTopsearchConnection;
        }

        public void setXdtApiV1FbsearchTopsearchConnection(XdtApiV1FbsearchTopsearchConnectionDTO xdtApiV1FbsearchTopsearchConnectionDTO) {
            this.xdtApiV1FbsearchTopsearchConnection = xdtApiV1FbsearchTopsearchConnectionDTO;
        }
    }

    /**
     * Mirrors the extensions shape in V4_ProfileIGTVsModel but uses Boolean and Long wrappers, so
     * absent values stay null here, while there they become false and 0.
     */
    public static class ExtensionsDTO {
        @SerializedName("is_final")
        private Boolean isFinal;
        @SerializedName("server_metadata")
        private ServerMetadataDTO serverMetadata;

        /**
         * Declared inside ExtensionsDTO here, unlike the ServerMetadataDTO that is a direct member
         * of the model class in the other files, so references need the path
         * ExtensionsDTO.ServerMetadataDTO.
         */
        public static class ServerMetadataDTO {
            /**
             * These timings are Long wrappers, so a missing value is null, and unboxing it to a
             * long throws NullPointerException.
             */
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
}
