/*
 * Holds a stories response that Gson fills through the @SerializedName keys and that is passed
 * between Android components as a Parcelable tree. StoriesModel wraps a DataBean, which holds a
 * list of ReelsMediaBean, and each of those holds an OwnerBean and a list of StoriesItemModel.
 * Each Parcelable class writes its fields in writeToParcel and reads them back in its Parcel
 * constructor in the same order, so the two must be changed together. Nested beans travel through
 * writeParcelable/readParcelable or writeTypedList/createTypedArrayList.
 * ReelsMediaBean.getStoriesUser turns a reel's owner into a DownloadUserModel.
 */
package com.android.model.instagram;

import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.model.DownloadUserModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoriesModel implements Parcelable {

    /**
     * Parcel readers that look up StoriesModel.CREATOR get this IndexedParcelCreator, built with
     * the argument 21, instead of a creator class written for StoriesModel as the nested beans
     * have.
     */
    public static final Parcelable.Creator<StoriesModel> CREATOR =
            new IndexedParcelCreator(21);
    @SerializedName("data")
    private DataBean data;
    @SerializedName("status")
    private String status = "";


    /**
     * Reads data first, then status, mirroring writeToParcel; a Parcel written in any other order
     * would be misread. The DataBean class loader lets readParcelable find the nested CREATOR, and
     * readString can return null, replacing the empty-string default.
     */
    public StoriesModel(Parcel p) {
        this.data = p.readParcelable(DataBean.class.getClassLoader());
        this.status = p.readString();
    }

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes data before status, the same order the Parcel constructor reads them; a null data
        // is written by writeParcelable as a null marker and comes back as null.
        parcel.writeParcelable(this.data, flags);
        parcel.writeString(this.status);
    }

    /**
     * Wraps the reels_media list; its CREATOR is StoriesDataBeanCreator, which calls the Parcel
     * constructor below.
     */
    public static class DataBean implements Parcelable {
        public static final Creator<DataBean> CREATOR = new StoriesDataBeanCreator();

        @SerializedName("reels_media")
        private List<ReelsMediaBean> reelsMedia;


        public DataBean(Parcel p) {
            // createTypedArrayList rebuilds each ReelsMediaBean through ReelsMediaBean.CREATOR and
            // must match the writeTypedList call in writeToParcel; a list written as null is read
            // back as null rather than as an empty list.
            this.reelsMedia = p.createTypedArrayList(ReelsMediaBean.CREATOR);
        }

        public List<ReelsMediaBean> getReelsMedia() {
            return reelsMedia;
        }

        public void setReelsMedia(List<ReelsMediaBean> reelsMedia) {
            this.reelsMedia = reelsMedia;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeTypedList(this.reelsMedia);
        }
    }

    /**
     * The owner of a reel as read from the JSON owner object, parceled as four strings in the
     * fixed order typename, id, profilePicUrl, username.
     */
    public static class OwnerBean implements Parcelable {
        public static final Parcelable.Creator<OwnerBean> CREATOR = new OwnerBeanCreator();

        @SerializedName("__typename")
        private String typename = "";
        @SerializedName("id")
        private String id = "";
        @SerializedName("profile_pic_url")
        private String profilePicUrl = "";
        @SerializedName("username")
        private String username = "";


        /**
         * Reads the four strings in the order writeToParcel writes them; because all four are
         * strings, swapping two lines would not fail but would silently swap values such as id and
         * username.
         */
        public OwnerBean(Parcel p) {
            this.typename = p.readString();
            this.id = p.readString();
            this.profilePicUrl = p.readString();
            this.username = p.readString();
        }

        public String getId() {
            return id;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public String getTypename() {
            return typename;
        }

        public String getUsername() {
            return username;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.typename);
            parcel.writeString(this.id);
            parcel.writeString(this.profilePicUrl);
            parcel.writeString(this.username);
        }
    }

    /**
     * One user's reel: two string identifiers, three long values, the owner and the list of story
     * items.
     */
    public static class ReelsMediaBean implements Parcelable {
        public static final Parcelable.Creator<ReelsMediaBean> CREATOR =
                new ReelsMediaBeanCreator();

        @SerializedName("__typename")
        private String typename = "";
        @SerializedName("id")
        private String id = "";
        @SerializedName("latest_reel_media")
        private long latestReelMedia;
        @SerializedName("owner")
        private OwnerBean owner;
        @SerializedName("expiring_at")
        private long expiringAt;
        @SerializedName("seen")
        private long seen;
        @SerializedName("items")
        private List<StoriesItemModel> items;


        /**
         * Reads typename, id, latestReelMedia, owner, expiringAt, seen and items in exactly the
         * order writeToParcel writes them; readString and readLong do not check what was written,
         * so any drift in order shifts every later field.
         */
        public ReelsMediaBean(Parcel p) {
            this.typename = p.readString();
            this.id = p.readString();
            this.latestReelMedia = p.readLong();
            this.owner = p.readParcelable(OwnerBean.class.getClassLoader());
            this.expiringAt = p.readLong();
            this.seen = p.readLong();
            // Each story item is rebuilt by StoriesItemModel.CREATOR; this must stay paired with
            // writeTypedList at the end of writeToParcel.
            this.items = p.createTypedArrayList(StoriesItemModel.CREATOR);
        }

        public long getExpiringAt() {
            return expiringAt;
        }

        public String getId() {
            return id;
        }

        public List<StoriesItemModel> getItems() {
            return items;
        }

        public long getLatestReelMedia() {
            return latestReelMedia;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public long getSeen() {
            return seen;
        }

        /**
         * Returns null when owner is null; the model allocated first is then simply dropped.
         * Otherwise the username fills both the name and the user-name fields, the icon and id
         * come from the owner, and the link is the username placed between a fixed site prefix and
         * a trailing slash, so username "abc" gives a link ending in "/abc/". A null username
         * would appear as the text "null" in that link, since string concatenation renders null
         * that way.
         */
        public DownloadUserModel getStoriesUser() {
            DownloadUserModel model = new DownloadUserModel();
            if (owner == null) {
                return null;
            }

            model.setAutherName(owner.getUsername());
            model.setAutherIcon(owner.getProfilePicUrl());
            model.setAutherId(owner.getId());
            model.setAutherLink("https://www.instagram.com/" + owner.getUsername() + "/");
            model.setAutherUserName(owner.getUsername());
            return model;
        }

        public String getTypename() {
            return typename;
        }

        public void setExpiringAt(long expiringAt) {
            this.expiringAt = expiringAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItems(List<StoriesItemModel> items) {
            this.items = items;
        }

        public void setLatestReelMedia(long latestReelMedia) {
            this.latestReelMedia = latestReelMedia;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public void setSeen(long seen) {
            this.seen = seen;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Write order here defines the Parcel layout that the Parcel constructor reads back;
            // add or move a field in both places together.
            parcel.writeString(this.typename);
            parcel.writeString(this.id);
            parcel.writeLong(this.latestReelMedia);
            parcel.writeParcelable(this.owner, flags);
            parcel.writeLong(this.expiringAt);
            parcel.writeLong(this.seen);
            parcel.writeTypedList(this.items);
        }
    }
}
