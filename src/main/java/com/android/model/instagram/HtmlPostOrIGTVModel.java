/*
 * Holds post media parsed by Gson, which may sit under the top-level shortcode_media key or under
 * graphql.shortcode_media, both typed as NodePostModel.NodeBean, so a reader has to check both
 * places. downloadModel carries no @SerializedName, so Gson matches it by its field name.
 */
package com.android.model.instagram;

import com.android.model.DownloadModel;
import com.google.gson.annotations.SerializedName;

public class HtmlPostOrIGTVModel {
   private DownloadModel downloadModel;
   @SerializedName("graphql")
   private GraphqlBean graphql;
   @SerializedName("shortcode_media")
   private NodePostModel.NodeBean shortcode_media;

   public DownloadModel getDownloadModel() {
      return this.downloadModel;
   }

   public GraphqlBean getGraphql() {
      return this.graphql;
   }

   public NodePostModel.NodeBean getShortcode_media() {
      return this.shortcode_media;
   }

   public void setDownloadModel(DownloadModel downloadModel) {
      this.downloadModel = downloadModel;
   }

   public void setGraphql(GraphqlBean graphqlBean) {
      this.graphql = graphqlBean;
   }

   public void setShortcode_media(NodePostModel.NodeBean nodeBean) {
      this.shortcode_media = nodeBean;
   }

   /**
    * Wraps the graphql key; shortcodeMedia is null when that nested key is absent.
    */
   public static class GraphqlBean {
      @SerializedName("shortcode_media")
      private NodePostModel.NodeBean shortcodeMedia;

      public NodePostModel.NodeBean getShortcodeMedia() {
         return this.shortcodeMedia;
      }

      public void setShortcodeMedia(NodePostModel.NodeBean nodeBean) {
         this.shortcodeMedia = nodeBean;
      }
   }
}
