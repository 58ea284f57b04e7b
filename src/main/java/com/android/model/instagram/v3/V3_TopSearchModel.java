/*
 * Maps a top-search response whose results sit under
 * data.xdt_api__v1__fbsearch__topsearch_connection and turns them into the app's favourite models.
 * getSearchUsers and getSearchHashtags convert the raw user and hashtag entries into
 * FavoriteUserModel and FavoriteTagModel lists. Those lists can be passed to getSearchContent,
 * which merges them into one list of V3_SearchItemModel rows, users first, each flagged as user or
 * tag. The rank token and the extensions flag are only stored.
 */
package com.android.model.instagram.v3;

import com.android.model.FavoriteTagModel;
import com.android.model.FavoriteUserModel;
import com.android.model.instagram.v2.V2_ItemUserModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class V3_TopSearchModel {
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("extensions")
    private ExtensionsDTO extensions;
    @SerializedName("status")
    private String status;

    public static class DataDTO {
        /**
         * The long key must match the JSON name exactly. If the response uses another name, this
         * field stays null and nothing under it is parsed.
         */
        @SerializedName("xdt_api__v1__fbsearch__topsearch_connection")
        private XdtApiV1FbsearchTopsearchConnectionDTO xdtApiV1FbsearchTopsearchConnection;

        public XdtApiV1FbsearchTopsearchConnectionDTO getXdtApiV1FbsearchTopsearchConnection() {
            return this.xdtApiV1FbsearchTopsearchConnection;
        }

        public void setXdtApiV1FbsearchTopsearchConnection(XdtApiV1FbsearchTopsearchConnectionDTO xdtApiV1FbsearchTopsearchConnection) {
            this.xdtApiV1FbsearchTopsearchConnection = xdtApiV1FbsearchTopsearchConnection;
        }
    }

    /**
     * Raw users and hashtags plus a rank token. Their conversion to the app's models is done by
     * the methods of this class.
     */
    public static class XdtApiV1FbsearchTopsearchConnectionDTO {
        @SerializedName("hashtags")
        private List<HashtagsDTO> hashtags;
        @SerializedName("rank_token")
        private String rankToken;
        @SerializedName("users")
        private List<UserDTO> users;

        /**
         * Private, so outside code reaches hashtags only through getSearchHashtags, which returns
         * new FavoriteTagModel objects; getUsers below is likewise private.
         */
        private List<HashtagsDTO> getHashtags() {
            return this.hashtags;
        }

        private List<UserDTO> getUsers() {
            return this.users;
        }

        public String getRankToken() {
            return this.rankToken;
        }

        /**
         * Uses only its arguments, not this object's fields. Adds one V3_SearchItemModel per
         * non-null user, flagged setUser(true), then one per non-null tag, flagged setUser(false).
         * Null or empty arguments add nothing, and the result is never null. Example: users [U1,
         * null, U2] and tags [T1] give three rows: U1, U2, then T1.
         */
        public List<V3_SearchItemModel> getSearchContent(List<FavoriteUserModel> userModels, List<FavoriteTagModel> tagModels) {
            ArrayList<V3_SearchItemModel> models = new ArrayList<>();
            if (userModels != null && userModels.size() > 0) {
                for (FavoriteUserModel userModel : userModels) {
                    if (userModel != null) {
                        V3_SearchItemModel itemModel = new V3_SearchItemModel();
                        itemModel.setUser(true);
                        itemModel.setFavoriteUserModel(userModel);
                        models.add(itemModel);
                    }
                }
            }
            if (tagModels != null && tagModels.size() > 0) {
                for (FavoriteTagModel tagModel : tagModels) {
                    if (tagModel != null) {
                        V3_SearchItemModel itemModel = new V3_SearchItemModel();
                        itemModel.setUser(false);
                        itemModel.setFavoriteTagModel(tagModel);
                        models.add(itemModel);
                    }
                }
            }
            return models;
        }

        /**
         * Creates one FavoriteTagModel per entry whose hashtag is non-null, constructing it with
         * false and copying id, name and subtitle. mediaCount and position are not copied. Returns
         * an empty list, not null, when there are no hashtags, and keeps the response order.
         */
        public List<FavoriteTagModel> getSearchHashtags() {
            ArrayList<FavoriteTagModel> tagModels = new ArrayList<>();
            if (this.hashtags != null && this.hashtags.size() > 0) {
                for (HashtagsDTO hashtag : this.hashtags) {
                    HashtagDTO hashtagDTO = hashtag.getHashtag();
                    if (hashtagDTO != null) {
                        FavoriteTagModel tagModel = new FavoriteTagModel(false);
                        tagModel.setTagId(hashtagDTO.getId());
                        tagModel.setTagName(hashtagDTO.getName());
                        tagModel.setSubTitle(hashtagDTO.getSearchResultSubtitle());
                        tagModels.add(tagModel);
                    }
                }
            }
            return tagModels;
        }

        /**
         * Maps each entry with a non-null user to a FavoriteUserModel with username, full name, pk
         * and picture URL, in response order. Unlike getCoverDownloadUser in the stories model,
         * the full name is copied as is, with no fallback to the username, and no profile link is
         * set.
         */
        public List<FavoriteUserModel> getSearchUsers() {
            ArrayList<FavoriteUserModel> favoriteUserModels = new ArrayList<>();
            if (this.users != null && this.users.size() > 0) {
                for (UserDTO userDTO : this.users) {
                    V2_ItemUserModel userModel = userDTO.getUser();
                    if (userModel != null) {
                        FavoriteUserModel favoriteUserModel = new FavoriteUserModel();
                        favoriteUserModel.setAutherUserName(userModel.getUsername());
                        favoriteUserModel.setAutherName(userModel.getFullName());
                        favoriteUserModel.setAutherId(userModel.getPk());
                        favoriteUserModel.setAutherIcon(userModel.getProfilePicUrl());
                        favoriteUserModels.add(favoriteUserModel);
                    }
                }
            }
            return favoriteUserModels;
        }

        public void setHashtags(List<HashtagsDTO> hashtags) {
            this.hashtags = hashtags;
        }

        public void setRankToken(String rankToken) {
            this.rankToken = rankToken;
        }

        public void setUsers(List<UserDTO> users) {
            this.users = users;
        }
    }

    /**
     * One tag hit. position is stored but nothing here sorts by it; converted results follow list
     * order.
     */
    public static class HashtagsDTO {
        @SerializedName("hashtag")
        private HashtagDTO hashtag;
        @SerializedName("position")
        private Long position;

        public HashtagDTO getHashtag() {
            return this.hashtag;
        }

        public Long getPosition() {
            return this.position;
        }

        public void setHashtag(HashtagDTO hashtag) {
            this.hashtag = hashtag;
        }

        public void setPosition(Long position) {
            this.position = position;
        }
    }

    public static class HashtagDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("media_count")
        private Long mediaCount;
        @SerializedName("name")
        private String name;
        @SerializedName("search_result_subtitle")
        private String searchResultSubtitle;

        public String getId() {
            return this.id;
        }

        public Long getMediaCount() {
            return this.mediaCount;
        }

        public String getName() {
            return this.name;
        }

        public String getSearchResultSubtitle() {
            return this.searchResultSubtitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMediaCount(Long mediaCount) {
            this.mediaCount = mediaCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSearchResultSubtitle(String searchResultSubtitle) {
            this.searchResultSubtitle = searchResultSubtitle;
        }
    }

    /**
     * One user hit. Entries whose user is null are dropped by getSearchUsers, and position is only
     * stored.
     */
    public static class UserDTO {
        @SerializedName("position")
        private Long position;
        @SerializedName("user")
        private V2_ItemUserModel user;

        public Long getPosition() {
            return this.position;
        }

        public V2_ItemUserModel getUser() {
            return this.user;
        }

        public void setPosition(Long position) {
            this.position = position;
        }

        public void setUser(V2_ItemUserModel user) {
            this.user = user;
        }
    }

    /**
     * Only the is_final flag of the response's extensions object is mapped; other keys there are
     * ignored by Gson.
     */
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
