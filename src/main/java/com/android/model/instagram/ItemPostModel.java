/*
 * Models one post edge as Gson reads it and lets it cross Android component boundaries as a
 * Parcelable. The outer class wraps a node; the node holds the media's URLs, flags and a list of
 * sized display resources, and getPhototUrl picks one resource URL from that list, falling back to
 * displayUrl. Each level writes its fields to a Parcel in one fixed order, and its Parcel
 * constructor reads them back in that same order, so the two must always change together.
 */
package com.android.model.instagram;

import comparators.SizeComparator;
import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemPostModel implements Parcelable {
   /**
    * Parcelable requires this static CREATOR, which Android uses to rebuild instances from a
    * Parcel.
    */
   public static final Creator<ItemPostModel> CREATOR = new IndexedParcelCreator(18);
   @SerializedName("node")
   private NodeBean node;

   /**
    * Reads the node with NodeBean's class loader, matching the single writeParcelable in
    * writeToParcel; a node written as null comes back null.
    */
   public ItemPostModel(Parcel parcel) {
      this.node = (NodeBean)parcel.readParcelable(NodeBean.class.getClassLoader());
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public NodeBean getNode() {
      return this.node;
   }

   public void setNode(NodeBean nodeBean) {
      this.node = nodeBean;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Only the node is written, and the flags are passed through so the nested write sees the
      // same flags.
      parcel.writeParcelable(this.node, flags);
   }

   public static class NodeBean implements Parcelable {
      public static final Creator<NodeBean> CREATOR = new NodeBeanCreator();
      @SerializedName("display_url")
      private String displayUrl = "";
      @SerializedName("display_resources")
      private List<DisplayResourcesBean> displayResources;
      @SerializedName("has_audio")
      private boolean hasAudio;
      @SerializedName("id")
      private String id = "";
      @SerializedName("is_video")
      private boolean isVideo;
      @SerializedName("media_preview")
      private String mediaPreview = "";
      @SerializedName("tracking_token")
      private String trackingToken = "";
      @SerializedName("__typename")
      private String typename = "";
      @SerializedName("video_url")
      private String videoUrl = "";
      @SerializedName("video_view_count")
      private long videoViewCount;

      /**
       * Must read in exactly the order writeToParcel writes; moving one read shifts every later
       * value into the wrong field or type.
       */
      public NodeBean(Parcel parcel) {
         this.typename = parcel.readString();
         this.id = parcel.readString();
         this.mediaPreview = parcel.readString();
         this.displayUrl = parcel.readString();
         // Booleans travel as a single byte, 1 for true and 0 for false, and any nonzero byte
         // reads back as true.
         this.hasAudio = parcel.readByte() != 0;
         this.videoUrl = parcel.readString();
         this.videoViewCount = parcel.readLong();
         this.isVideo = parcel.readByte() != 0;
         this.trackingToken = parcel.readString();
         this.displayResources = parcel.createTypedArrayList(DisplayResourcesBean.CREATOR);
      }

      // Orders resources from largest to smallest size.
      public static int compareBySize(DisplayResourcesBean displayResourcesBean, DisplayResourcesBean displayResourcesBean2) {
         return Long.compare(displayResourcesBean2.getSize(), displayResourcesBean.getSize());
      }

      @Override
      public int describeContents() {
         return 0;
      }

      public List<DisplayResourcesBean> getDisplayResources() {
         return this.displayResources;
      }

      public String getDisplayUrl() {
         return this.displayUrl;
      }

      public String getId() {
         return this.id;
      }

      public String getMediaPreview() {
         return this.mediaPreview;
      }

      /**
       * Returns the src of whichever resource SizeComparator places first; when displayResources
       * is null or empty, it returns displayUrl instead.
       */
      public String getPhototUrl() {
         if (this.displayResources != null) {
            // Sorts a copy, so the stored displayResources list keeps its own order across calls.
            List<ItemPostModel.NodeBean.DisplayResourcesBean> arrayList = new ArrayList<ItemPostModel.NodeBean.DisplayResourcesBean>(this.displayResources);
            if (!arrayList.isEmpty()) {
               Collections.sort(arrayList, new SizeComparator(4));
               return arrayList.get(0).getSrc();
            }
         }
         return this.getDisplayUrl();
      }

      public String getTrackingToken() {
         return this.trackingToken;
      }

      public String getTypename() {
         return this.typename;
      }

      public String getVideoUrl() {
         return this.videoUrl;
      }

      public long getVideoViewCount() {
         return this.videoViewCount;
      }

      public boolean isHasAudio() {
         return this.hasAudio;
      }

      public boolean isIsVideo() {
         return this.isVideo;
      }

      public void setDisplayResources(List<DisplayResourcesBean> list) {
         this.displayResources = list;
      }

      public void setDisplayUrl(String displayUrl) {
         this.displayUrl = displayUrl;
      }

      public void setHasAudio(boolean hasAudio) {
         this.hasAudio = hasAudio;
      }

      public void setId(String id) {
         this.id = id;
      }

      public void setIsVideo(boolean isVideo) {
         this.isVideo = isVideo;
      }

      public void setMediaPreview(String mediaPreview) {
         this.mediaPreview = mediaPreview;
      }

      public void setTrackingToken(String trackingToken) {
         this.trackingToken = trackingToken;
      }

      public void setTypename(String typename) {
         this.typename = typename;
      }

      public void setVideoUrl(String videoUrl) {
         this.videoUrl = videoUrl;
      }

      public void setVideoViewCount(long videoViewCount) {
         this.videoViewCount = videoViewCount;
      }

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         parcel.writeString(this.typename);
         parcel.writeString(this.id);
         parcel.writeString(this.mediaPreview);
         parcel.writeString(this.displayUrl);
         parcel.writeByte(this.hasAudio ? (byte)1 : 0);
         parcel.writeString(this.videoUrl);
         parcel.writeLong(this.videoViewCount);
         parcel.writeByte(this.isVideo ? (byte)1 : 0);
         parcel.writeString(this.trackingToken);
         // writeTypedList writes a length before the items, and a null list is recorded so that
         // createTypedArrayList in the constructor returns null rather than an empty list.
         parcel.writeTypedList(this.displayResources);
      }

      /**
       * One sized rendition of the image; config_width and config_height read 0 when missing,
       * which makes its size 0.
       */
      public static class DisplayResourcesBean implements Parcelable {
         public static final Creator<DisplayResourcesBean> CREATOR = new DisplayResourcesBeanCreator();
         @SerializedName("config_height")
         private long configHeight;
         @SerializedName("config_width")
         private long configWidth;
         @SerializedName("src")
         private String src = "";

         public DisplayResourcesBean(Parcel parcel) {
            this.src = parcel.readString();
            this.configWidth = parcel.readLong();
            this.configHeight = parcel.readLong();
         }

         @Override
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
          * Adds width and height rather than multiplying them, so a 1080 by 1350 resource has size
          * 2430 and a 640 by 800 one has 1440; compareBySize compares these sums and puts 2430
          * first.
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

         @Override
         public void writeToParcel(Parcel parcel, int flags) {
            // The order src, configWidth, configHeight must match the Parcel constructor above,
            // which also reads width before height.
            parcel.writeString(this.src);
            parcel.writeLong(this.configWidth);
            parcel.writeLong(this.configHeight);
         }
      }
   }
}
