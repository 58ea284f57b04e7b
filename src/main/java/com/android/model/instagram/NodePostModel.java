/*
 * Holds one post from a JSON feed as a tree of beans that Gson fills through their @SerializedName
 * keys, and lets that whole tree pass between Android components as Parcelables. NodePostModel
 * wraps a NodeBean plus three local flags, and NodeBean holds the owner, caption, like count,
 * child items and sized image renditions, each a nested Parcelable. Every type writes and reads
 * its fields in one fixed, matching order. Derived values such as the chosen photo URL, caption
 * text, millisecond timestamp, post link and author record are computed on request rather than
 * stored. Equality links a post to other download records by node id or by the built post link.
 */
package com.android.model.instagram;

import parcel.IndexedParcelCreator;

import comparators.SizeComparator;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.model.AddDownloadLinkModel;
import com.android.model.DownloadModel;
import com.android.model.DownloadUserModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NodePostModel implements Parcelable {
    /**
     * Android finds this static field by name when rebuilding the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<NodePostModel> CREATOR = new IndexedParcelCreator(19);
    @SerializedName("node")
    private NodeBean node;
    private boolean isSelected;
    private boolean isDownloaded;
    private boolean isDownloadLoading;

    /**
     * Reads in exactly the order writeToParcel writes: the node first, then the three flags as
     * single bytes, where any nonzero byte means true. Changing the order on one side only shifts
     * every later read onto the wrong bytes.
     */
    public NodePostModel(Parcel parcel) {
        this.node = (NodeBean)parcel.readParcelable(NodeBean.class.getClassLoader());
        this.isDownloadLoading = parcel.readByte() != 0;
        this.isSelected = parcel.readByte() != 0;
        this.isDownloaded = parcel.readByte() != 0;
    }

    /**
     * Tries three matching rules in turn and returns on the first whose two strings both pass the
     * kotlin.reflect.f.i check; if a node is null or either string fails that check, it moves on
     * to the next rule and finally returns false. Another NodePostModel is matched by node id, an
     * AddDownloadLinkModel by its link and a DownloadModel by its URL, the last two against the
     * string getSourceLink builds from this node's shortcode.
     */
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        NodePostModel.NodeBean ownNode;
        if (other instanceof NodePostModel) {
            NodePostModel.NodeBean otherNode = ((NodePostModel)other).getNode();
            ownNode = this.node;
            // Both nodes must be present; otherwise the id rule is skipped and the later type
            // checks are tried.
            if (ownNode != null && otherNode != null) {
                String ownId = ownNode.getId();
                String otherId = otherNode.getId();
                // When the check rejects either id, control does not return here but continues to
                // the link-based rules below.
                if (!kotlin.reflect.f.i(ownId) && !kotlin.reflect.f.i(otherId)) {
                    return ownId.equals(otherId);
                }
            }
        }

        if (other instanceof AddDownloadLinkModel) {
            ownNode = this.getNode();
            // Only this side needs a node here; the other object supplies a plain link string,
            // which is compared with the built post link.
            if (ownNode != null) {
                String link = ((AddDownloadLinkModel)other).getLink();
                String sourceLink = ownNode.getSourceLink();
                if (!kotlin.reflect.f.i(sourceLink) && !kotlin.reflect.f.i(link)) {
                    return link.equals(sourceLink);
                }
            }
        }

        if (other instanceof DownloadModel) {
            ownNode = this.getNode();
            if (ownNode != null) {
                // A DownloadModel counts as equal when its URL is exactly the string getSourceLink
                // returns, trailing slash included.
                String url = ((DownloadModel)other).getUrl();
                String sourceLink = ownNode.getSourceLink();
                if (!kotlin.reflect.f.i(sourceLink) && !kotlin.reflect.f.i(url)) {
                    return url.equals(sourceLink);
                }
            }
        }

        // Reached when other is none of the three types or no rule produced two strings that
        // passed the check.
        return false;
    }

    public NodePostModel.NodeBean getNode() {
        return this.node;
    }

    public boolean isDownloadLoading() {
        return this.isDownloadLoading;
    }

    public boolean isDownloaded() {
        return this.isDownloaded;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * The three flags are changed only through these setters and by the Parcel constructor;
     * nothing else in the class updates them.
     */
    public void setDownloadLoading(boolean isDownloadLoading) {
        this.isDownloadLoading = isDownloadLoading;
    }

    public void setDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setNode(NodePostModel.NodeBean node) {
        this.node = node;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * The node is written with the caller's flags, so every nested Parcelable below it receives
     * the same flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.node, flags);
        // same order as the Parcel constructor reads them
        parcel.writeByte((byte)(this.isDownloadLoading ? 1 : 0));
        parcel.writeByte((byte)(this.isSelected ? 1 : 0));
        parcel.writeByte((byte)(this.isDownloaded ? 1 : 0));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * One rendition of the post image, holding a source URL with its configured width and height;
     * getSize gives the value compareSizeDescending orders by.
     */
    public static class DisplayResources implements Parcelable {
        public static final Creator<NodePostModel.DisplayResources> CREATOR = new NodePostDisplayResourcesCreator();
        @SerializedName("config_height")
        private long configHeight;
        @SerializedName("config_width")
        private long configWidth;
        @SerializedName("src")
        private String src = "";

        /**
         * Parcel order is src, then width, then height, matching writeToParcel; the fields are
         * declared in a different order, so it is the parcel order that must stay in step. A null
         * src that was written comes back as null, replacing the empty default.
         */
        public DisplayResources(Parcel parcel) {
            this.src = parcel.readString();
            this.configWidth = parcel.readLong();
            this.configHeight = parcel.readLong();
        }

        public int describeContents() {
            return 0;
        }

        public long getConfigHeight() {
            return this.configHeight;
        }

        public long getConfigWidth() {
            return this.configWidth;
        }

        /**
         * Adds height and width instead of multiplying them, so a 1080 by 1350 rendition scores
         * 2430 and a 640 by 800 one scores 1440; the higher score sorts first in
         * compareSizeDescending.
         */
        public long getSize() {
            return this.configHeight + this.configWidth;
        }

        public String getSrc() {
            return this.src;
        }

        public void setConfigHeight(long configHeight) {
            this.configHeight = configHeight;
        }

        public void setConfigWidth(long configWidth) {
            this.configWidth = configWidth;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.src);
            parcel.writeLong(this.configWidth);
            parcel.writeLong(this.configHeight);
        }
    }

    /**
     * Wraps the single like count; NodeBean.getPostFavCount reads it and substitutes 0 when this
     * object is absent.
     */
    public static class EdgeMediaPreviewLikeBean implements Parcelable {
        public static final Creator<NodePostModel.EdgeMediaPreviewLikeBean> CREATOR = new EdgeMediaPreviewLikeBeanCreator();
        @SerializedName("count")
        private long count;

        public EdgeMediaPreviewLikeBean(Parcel parcel) {
            this.count = parcel.readLong();
        }

        public int describeContents() {
            return 0;
        }

        public long getCount() {
            return this.count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeLong(this.count);
        }
    }

    /**
     * Author of the post as parsed from the owner object. NodeBean.getCoverDownloadUser copies the
     * full name, username, picture URL and id out of it, while the viewer-relation flags are
     * stored and parceled but not read by the other methods here.
     */
    public static class OwnerBean implements Parcelable {
        public static final Creator<NodePostModel.OwnerBean> CREATOR = new NodePostOwnerBeanCreator();
        @SerializedName("blocked_by_viewer")
        private boolean blockedByViewer;
        @SerializedName("followed_by_viewer")
        private boolean followedByViewer;
        @SerializedName("full_name")
        private String fullName = "";
        @SerializedName("has_blocked_viewer")
        private boolean hasBlockedViewer;
        @SerializedName("id")
        private String id = "";
        @SerializedName("is_private")
        private boolean isPrivate;
        @SerializedName("is_unpublished")
        private boolean isUnpublished;
        @SerializedName("is_verified")
        private boolean isVerified;
        @SerializedName("pass_tiering_recommendation")
        private boolean passTieringRecommendation;
        @SerializedName("profile_pic_url")
        private String profilePicUrl = "";
        @SerializedName("requested_by_viewer")
        private boolean requestedByViewer;
        @SerializedName("restricted_by_viewer")
        private boolean restrictedByViewer;
        @SerializedName("username")
        private String username = "";

        /**
         * Reads strings and flag bytes interleaved in writeToParcel's exact order: id, verified,
         * picture URL, username, blocked, restricted, followed, full name, has-blocked, private,
         * unpublished, requested, tiering. Any nonzero byte means true.
         */
        public OwnerBean(Parcel parcel) {
            this.id = parcel.readString();
            // One local is reused for all nine flags; each if-else overwrites it before its field
            // is assigned, so no earlier value leaks into a later field.
            boolean flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.isVerified = flag;
            // A null string written by writeToParcel reads back as null here, replacing the
            // empty-string default the field started with.
            this.profilePicUrl = parcel.readString();
            this.username = parcel.readString();
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.blockedByViewer = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.restrictedByViewer = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.followedByViewer = flag;
            this.fullName = parcel.readString();
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.hasBlockedViewer = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.isPrivate = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.isUnpublished = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.requestedByViewer = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.passTieringRecommendation = flag;
        }

        public int describeContents() {
            return 0;
        }

        public String getFullName() {
            return this.fullName;
        }

        public String getId() {
            return this.id;
        }

        public String getProfilePicUrl() {
            return this.profilePicUrl;
        }

        public String getUsername() {
            return this.username;
        }

        public boolean isBlockedByViewer() {
            return this.blockedByViewer;
        }

        public boolean isFollowedByViewer() {
            return this.followedByViewer;
        }

        public boolean isHasBlockedViewer() {
            return this.hasBlockedViewer;
        }

        public boolean isIsPrivate() {
            return this.isPrivate;
        }

        public boolean isIsUnpublished() {
            return this.isUnpublished;
        }

        public boolean isIsVerified() {
            return this.isVerified;
        }

        public boolean isPassTieringRecommendation() {
            return this.passTieringRecommendation;
        }

        public boolean isRequestedByViewer() {
            return this.requestedByViewer;
        }

        public boolean isRestrictedByViewer() {
            return this.restrictedByViewer;
        }

        public void setBlockedByViewer(boolean blockedByViewer) {
            this.blockedByViewer = blockedByViewer;
        }

        public void setFollowedByViewer(boolean followedByViewer) {
            this.followedByViewer = followedByViewer;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setHasBlockedViewer(boolean hasBlockedViewer) {
            this.hasBlockedViewer = hasBlockedViewer;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPrivate(boolean isPrivate) {
            this.isPrivate = isPrivate;
        }

        public void setIsUnpublished(boolean isUnpublished) {
            this.isUnpublished = isUnpublished;
        }

        public void setIsVerified(boolean isVerified) {
            this.isVerified = isVerified;
        }

        public void setPassTieringRecommendation(boolean passTieringRecommendation) {
            this.passTieringRecommendation = passTieringRecommendation;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }

        public void setRequestedByViewer(boolean requestedByViewer) {
            this.requestedByViewer = requestedByViewer;
        }

        public void setRestrictedByViewer(boolean restrictedByViewer) {
            this.restrictedByViewer = restrictedByViewer;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Must mirror the constructor field for field; adding or moving a write in only one of the
         * two methods makes every later read take the wrong bytes.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.id);
            parcel.writeByte((byte)(this.isVerified ? 1 : 0));
            parcel.writeString(this.profilePicUrl);
            parcel.writeString(this.username);
            parcel.writeByte((byte)(this.blockedByViewer ? 1 : 0));
            parcel.writeByte((byte)(this.restrictedByViewer ? 1 : 0));
            parcel.writeByte((byte)(this.followedByViewer ? 1 : 0));
            parcel.writeString(this.fullName);
            parcel.writeByte((byte)(this.hasBlockedViewer ? 1 : 0));
            parcel.writeByte((byte)(this.isPrivate ? 1 : 0));
            parcel.writeByte((byte)(this.isUnpublished ? 1 : 0));
            parcel.writeByte((byte)(this.requestedByViewer ? 1 : 0));
            parcel.writeByte((byte)(this.passTieringRecommendation ? 1 : 0));
        }
    }

    /**
     * Caption container: a list of edges, each wrapping a node that holds text;
     * NodeBean.getPostTitle reads only the first edge's text.
     */
    public static class EdgeMediaToCaptionBean implements Parcelable {
        public static final Creator<NodePostModel.EdgeMediaToCaptionBean> CREATOR = new EdgeMediaToCaptionBeanCreator();
        @SerializedName("edges")
        private List<NodePostModel.EdgeMediaToCaptionBean.EdgesBean> edges;

        public EdgeMediaToCaptionBean(Parcel parcel) {
            // writeTypedList writes a null list as a length of -1, which createTypedArrayList
            // turns back into null, so edges can still be null after unparceling.
            this.edges = parcel.createTypedArrayList(NodePostModel.EdgeMediaToCaptionBean.EdgesBean.CREATOR);
        }

        public int describeContents() {
            return 0;
        }

        public List<NodePostModel.EdgeMediaToCaptionBean.EdgesBean> getEdges() {
            return this.edges;
        }

        public void setEdges(List<NodePostModel.EdgeMediaToCaptionBean.EdgesBean> edges) {
            this.edges = edges;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeTypedList(this.edges);
        }

        /**
         * One caption edge, holding the NoteBean2 that carries the text.
         */
        public static class EdgesBean implements Parcelable {
            public static final Creator<NodePostModel.EdgeMediaToCaptionBean.EdgesBean> CREATOR = new EdgesBeanCreator();
            @SerializedName("node")
            private NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2 node;

            public EdgesBean(Parcel parcel) {
                // writeParcelable stores the class name before the object, so the nested class's
                // loader is passed for the runtime to resolve NoteBean2's CREATOR; a null node
                // written there reads back as null.
                this.node = (NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2)parcel.readParcelable(NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2.class.getClassLoader());
            }

            public int describeContents() {
                return 0;
            }

            public NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2 getNode() {
                return this.node;
            }

            public void setNode(NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2 node) {
                this.node = node;
            }

            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeParcelable(this.node, flags);
            }

            /**
             * Holds the caption text that getPostTitle returns as the post title.
             */
            public static class NoteBean2 implements Parcelable {
                public static final Creator<NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2> CREATOR = new NoteBean2Creator();
                @SerializedName("text")
                private String text = "";

                public NoteBean2(Parcel parcel) {
                    this.text = parcel.readString();
                }

                public int describeContents() {
                    return 0;
                }

                public String getText() {
                    return this.text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void writeToParcel(Parcel parcel, int flags) {
                    parcel.writeString(this.text);
                }
            }
        }
    }

    /**
     * Holds the post's child entries as ItemPostModel objects, parceled as a typed list through
     * ItemPostModel.CREATOR; a null list survives the round trip as null.
     */
    public static class EdgeSidecarToChildrenBean implements Parcelable {
        public static final Creator<NodePostModel.EdgeSidecarToChildrenBean> CREATOR = new EdgeSidecarToChildrenBeanCreator();
        @SerializedName("edges")
        private List<ItemPostModel> edges;

        public EdgeSidecarToChildrenBean(Parcel parcel) {
            this.edges = parcel.createTypedArrayList(ItemPostModel.CREATOR);
        }

        public int describeContents() {
            return 0;
        }

        public List<ItemPostModel> getEdges() {
            return this.edges;
        }

        public void setEdges(List<ItemPostModel> edges) {
            this.edges = edges;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeTypedList(this.edges);
        }
    }

    /**
     * The post itself. Besides the parsed fields it derives values other code uses: getPhotoUrl
     * picks an image URL, getPostTitle the caption, getPublishTimestamp a scaled time,
     * getSourceLink the post address from the shortcode and getCoverDownloadUser an author record.
     * NodePostModel.equals depends on getId and getSourceLink.
     */
    public static class NodeBean implements Parcelable {
        public static final Creator<NodePostModel.NodeBean> CREATOR = new NodePostNodeBeanCreator();
        @SerializedName("comments_disabled")
        private boolean commentsDisabled;
        @SerializedName("display_resources")
        private List<NodePostModel.DisplayResources> displayResources;
        @SerializedName("display_url")
        private String displayUrl = "";
        @SerializedName("edge_media_preview_like")
        private NodePostModel.EdgeMediaPreviewLikeBean edgeMediaPreviewLike;
        @SerializedName("edge_media_to_caption")
        private NodePostModel.EdgeMediaToCaptionBean edgeMediaToCaption;
        @SerializedName("edge_sidecar_to_children")
        private NodePostModel.EdgeSidecarToChildrenBean edgeSidecarToChildren;
        @SerializedName("id")
        private String id = "";
        @SerializedName("is_video")
        private boolean isVideo;
        @SerializedName("owner")
        private NodePostModel.OwnerBean owner;
        @SerializedName("shortcode")
        private String shortcode = "";
        /**
         * getPublishTimestamp multiplies this stored value by 1000; the raw value is also returned
         * unchanged by getTakenAtTimestamp.
         */
        @SerializedName("taken_at_timestamp")
        private long takenAtTimestamp;
        @SerializedName("thumbnail_src")
        private String thumbnailSrc = "";
        @SerializedName("__typename")
        private String typename = "";
        @SerializedName("tracking_token")
        private String trackingToken = "";
        @SerializedName("viewer_can_reshare")
        private boolean viewerCanReshare;
        @SerializedName("viewer_has_liked")
        private boolean viewerHasLiked;
        @SerializedName("viewer_has_saved")
        private boolean viewerHasSaved;
        @SerializedName("viewer_has_saved_to_collection")
        private boolean viewerHasSavedToCollection;
        @SerializedName("viewer_in_photo_of_you")
        private boolean viewerInPhotoOfYou;
        @SerializedName("video_url")
        private String video_url = "";
        @SerializedName("video_view_count")
        private String video_view_count = "";

        /**
         * Reads the 21 fields in writeToParcel's order, mixing strings, bytes for booleans, one
         * long, nested Parcelables and a typed list. Nested objects are read with their own class
         * loaders, and any member written as null comes back as null.
         */
        public NodeBean(Parcel parcel) {
            this.typename = parcel.readString();
            this.id = parcel.readString();
            this.displayUrl = parcel.readString();
            boolean flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.isVideo = flag;
            this.trackingToken = parcel.readString();
            this.edgeMediaToCaption = (NodePostModel.EdgeMediaToCaptionBean)parcel.readParcelable(NodePostModel.EdgeMediaToCaptionBean.class.getClassLoader());
            this.shortcode = parcel.readString();
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.commentsDisabled = flag;
            // The one long in the stream sits between the comments flag and the video URL; reading
            // it as any other width would misalign every later field.
            this.takenAtTimestamp = parcel.readLong();
            this.video_url = parcel.readString();
            this.edgeMediaPreviewLike = (NodePostModel.EdgeMediaPreviewLikeBean)parcel.readParcelable(NodePostModel.EdgeMediaPreviewLikeBean.class.getClassLoader());
            this.owner = (NodePostModel.OwnerBean)parcel.readParcelable(NodePostModel.OwnerBean.class.getClassLoader());
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.viewerHasLiked = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.viewerHasSaved = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.viewerHasSavedToCollection = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.viewerInPhotoOfYou = flag;
            if (parcel.readByte() != 0) {
                flag = true;
            } else {
                flag = false;
            }

            this.viewerCanReshare = flag;
            this.thumbnailSrc = parcel.readString();
            this.edgeSidecarToChildren = (NodePostModel.EdgeSidecarToChildrenBean)parcel.readParcelable(NodePostModel.EdgeSidecarToChildrenBean.class.getClassLoader());
            // A null list written as length -1 returns as null, which getPhotoUrl treats as having
            // no renditions and answers with displayUrl instead.
            this.displayResources = parcel.createTypedArrayList(NodePostModel.DisplayResources.CREATOR);
            this.video_view_count = parcel.readString();
        }

        /**
         * Orders renditions by getSize from largest to smallest by delegating to
         * compareSizeDescending; its two-argument form fits Comparator, so it can be passed as a
         * method reference when sorting display resources.
         */
        public static int compareBySize(NodePostModel.DisplayResources first, NodePostModel.DisplayResources second) {
            return compareSizeDescending(first, second);
        }

        private static int compareSizeDescending(NodePostModel.DisplayResources first, NodePostModel.DisplayResources second) {
            // The arguments are swapped in Long.compare to give descending order: with sizes 2430
            // first and 1440 second, Long.compare(1440, 2430) returns -1, so the larger one sorts
            // first. Long.compare also avoids the overflow a subtraction of two longs could hit.
            return Long.compare(second.getSize(), first.getSize());
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Builds an author record from the owner, or returns null when there is no owner. The
         * display name is the full name unless it fails the kotlin.reflect.f.i check, in which
         * case the username is used; the id and picture URL are copied as they are.
         */
        public DownloadUserModel getCoverDownloadUser() {
            DownloadUserModel model = new DownloadUserModel();
            NodePostModel.OwnerBean owner = this.owner;
            if (owner == null) {
                return null;
            } else {
                String name = owner.getFullName();
                if (kotlin.reflect.f.i(name)) {
                    name = this.owner.getUsername();
                }

                model.setAutherName(name);
                model.setAutherIcon(this.owner.getProfilePicUrl());
                model.setAutherId(this.owner.getId());
                // The profile link is the fixed base address, then the username, then a trailing
                // slash; StringBuilder appends a null username as the text null.
                StringBuilder link = new StringBuilder();
                link.append("https://www.instagram.com/");
                link.append(this.owner.getUsername());
                link.append("/");
                model.setAutherLink(link.toString());
                model.setAutherUserName(this.owner.getUsername());
                return model;
            }
        }

        public List<NodePostModel.DisplayResources> getDisplayResources() {
            return this.displayResources;
        }

        public String getDisplayUrl() {
            return this.displayUrl;
        }

        public NodePostModel.EdgeMediaPreviewLikeBean getEdgeMediaPreviewLike() {
            return this.edgeMediaPreviewLike;
        }

        public NodePostModel.EdgeMediaToCaptionBean getEdgeMediaToCaption() {
            return this.edgeMediaToCaption;
        }

        public NodePostModel.EdgeSidecarToChildrenBean getEdgeSidecarToChildren() {
            return this.edgeSidecarToChildren;
        }

        public String getId() {
            return this.id;
        }

        public NodePostModel.OwnerBean getOwner() {
            return this.owner;
        }

        /**
         * Returns the src of the rendition that sorts first when display resources exist and the
         * list is not empty; a null or empty list falls back to displayUrl.
         */
        public String getPhotoUrl() {
            List resources = this.getDisplayResources();
            if (resources != null) {
                // Sorting a copy leaves the stored list in its parsed order for anyone else
                // reading getDisplayResources.
                List sorted = new ArrayList(resources);
                if (!sorted.isEmpty()) {
                    // largest resource first
                    Collections.sort(sorted, new SizeComparator(5));
                    // With a single rendition the sort changes nothing and its src is returned
                    // directly; that src may itself be null if a null was parceled.
                    return ((NodePostModel.DisplayResources)sorted.get(0)).getSrc();
                }
            }

            return this.getDisplayUrl();
        }

        /**
         * Returns 0 when the like object is missing, so callers need no null check; a present
         * object whose count was never set also yields 0, the long default.
         */
        public long getPostFavCount() {
            NodePostModel.EdgeMediaPreviewLikeBean previewLike = this.edgeMediaPreviewLike;
            long count;
            if (previewLike != null) {
                count = previewLike.getCount();
            } else {
                count = 0L;
            }

            return count;
        }

        /**
         * Walks caption, its edge list, the first edge and that edge's node, returning the node's
         * text; a null at any step or an empty list yields the empty string. Later edges are
         * ignored.
         */
        public String getPostTitle() {
            NodePostModel.EdgeMediaToCaptionBean caption = this.edgeMediaToCaption;
            if (caption != null) {
                List edges = caption.getEdges();
                if (edges != null && edges.size() > 0) {
                    NodePostModel.EdgeMediaToCaptionBean.EdgesBean edge = (NodePostModel.EdgeMediaToCaptionBean.EdgesBean)edges.get(0);
                    if (edge != null) {
                        NodePostModel.EdgeMediaToCaptionBean.EdgesBean.NoteBean2 textNode = edge.getNode();
                        if (textNode != null) {
                            return textNode.getText();
                        }
                    }
                }
            }

            return "";
        }

        /**
         * Scales the stored value by 1000, so 1600000000 becomes 1600000000000.
         */
        public long getPublishTimestamp() {
            return 1000L * this.takenAtTimestamp;
        }

        public String getShortcode() {
            return this.shortcode;
        }

        /**
         * Builds the post address from the fixed base, the shortcode and a trailing slash.
         * NodePostModel.equals compares download links against this exact string, so any change to
         * its format changes which downloads match a post.
         */
        public String getSourceLink() {
            StringBuilder link = new StringBuilder();
            link.append("https://www.instagram.com/p/");
            link.append(this.getShortcode());
            link.append("/");
            return link.toString();
        }

        public long getTakenAtTimestamp() {
            return this.takenAtTimestamp;
        }

        public String getTrackingToken() {
            return this.trackingToken;
        }

        public String getTypename() {
            return this.typename;
        }

        public String getVideo_url() {
            return this.video_url;
        }

        public String getVideo_view_count() {
            return this.video_view_count;
        }

        public boolean isCommentsDisabled() {
            return this.commentsDisabled;
        }

        public boolean isIsVideo() {
            return this.isVideo;
        }

        /**
         * Reads the same field as isIsVideo; setIsVideo and setVideo both write it too, so the two
         * accessor pairs are interchangeable.
         */
        public boolean isVideo() {
            return this.isVideo;
        }

        public boolean isViewerCanReshare() {
            return this.viewerCanReshare;
        }

        public boolean isViewerHasLiked() {
            return this.viewerHasLiked;
        }

        public boolean isViewerHasSaved() {
            return this.viewerHasSaved;
        }

        public boolean isViewerHasSavedToCollection() {
            return this.viewerHasSavedToCollection;
        }

        public boolean isViewerInPhotoOfYou() {
            return this.viewerInPhotoOfYou;
        }

        public void setCommentsDisabled(boolean commentsDisabled) {
            this.commentsDisabled = commentsDisabled;
        }

        public void setDisplayResources(List<NodePostModel.DisplayResources> displayResources) {
            this.displayResources = displayResources;
        }

        public void setDisplayUrl(String displayUrl) {
            this.displayUrl = displayUrl;
        }

        public void setEdgeMediaPreviewLike(NodePostModel.EdgeMediaPreviewLikeBean edgeMediaPreviewLike) {
            this.edgeMediaPreviewLike = edgeMediaPreviewLike;
        }

        public void setEdgeMediaToCaption(NodePostModel.EdgeMediaToCaptionBean edgeMediaToCaption) {
            this.edgeMediaToCaption = edgeMediaToCaption;
        }

        public void setEdgeSidecarToChildren(NodePostModel.EdgeSidecarToChildrenBean edgeSidecarToChildren) {
            this.edgeSidecarToChildren = edgeSidecarToChildren;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsVideo(boolean isVideo) {
            this.isVideo = isVideo;
        }

        public void setOwner(NodePostModel.OwnerBean owner) {
            this.owner = owner;
        }

        public void setShortcode(String shortcode) {
            this.shortcode = shortcode;
        }

        public void setTakenAtTimestamp(long takenAtTimestamp) {
            this.takenAtTimestamp = takenAtTimestamp;
        }

        public void setThumbnailSrc(String thumbnailSrc) {
            this.thumbnailSrc = thumbnailSrc;
        }

        public void setTrackingToken(String trackingToken) {
            this.trackingToken = trackingToken;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setVideo(boolean isVideo) {
            this.isVideo = isVideo;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setVideo_view_count(String video_view_count) {
            this.video_view_count = video_view_count;
        }

        public void setViewerCanReshare(boolean viewerCanReshare) {
            this.viewerCanReshare = viewerCanReshare;
        }

        public void setViewerHasLiked(boolean viewerHasLiked) {
            this.viewerHasLiked = viewerHasLiked;
        }

        public void setViewerHasSaved(boolean viewerHasSaved) {
            this.viewerHasSaved = viewerHasSaved;
        }

        public void setViewerHasSavedToCollection(boolean viewerHasSavedToCollection) {
            this.viewerHasSavedToCollection = viewerHasSavedToCollection;
        }

        public void setViewerInPhotoOfYou(boolean viewerInPhotoOfYou) {
            this.viewerInPhotoOfYou = viewerInPhotoOfYou;
        }

        /**
         * Counterpart of the Parcel constructor: nested objects get the caller's flags, and the
         * order of these 21 writes is the wire format the constructor depends on.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.typename);
            parcel.writeString(this.id);
            parcel.writeString(this.displayUrl);
            parcel.writeByte((byte)(this.isVideo ? 1 : 0));
            parcel.writeString(this.trackingToken);
            parcel.writeParcelable(this.edgeMediaToCaption, flags);
            parcel.writeString(this.shortcode);
            parcel.writeByte((byte)(this.commentsDisabled ? 1 : 0));
            parcel.writeLong(this.takenAtTimestamp);
            parcel.writeString(this.video_url);
            parcel.writeParcelable(this.edgeMediaPreviewLike, flags);
            parcel.writeParcelable(this.owner, flags);
            parcel.writeByte((byte)(this.viewerHasLiked ? 1 : 0));
            parcel.writeByte((byte)(this.viewerHasSaved ? 1 : 0));
            parcel.writeByte((byte)(this.viewerHasSavedToCollection ? 1 : 0));
            parcel.writeByte((byte)(this.viewerInPhotoOfYou ? 1 : 0));
            parcel.writeByte((byte)(this.viewerCanReshare ? 1 : 0));
            parcel.writeString(this.thumbnailSrc);
            // writeParcelable records the class name, or a null marker, ahead of the object, which
            // is why the constructor reads this member with EdgeSidecarToChildrenBean's class
            // loader.
            parcel.writeParcelable(this.edgeSidecarToChildren, flags);
            parcel.writeTypedList(this.displayResources);
            parcel.writeString(this.video_view_count);
        }
    }
}
