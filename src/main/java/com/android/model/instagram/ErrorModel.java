/*
 * Maps an error-page JSON body through Gson, filling each field from the key in its
 * @SerializedName and turning the nested page_logging object into a PageLoggingDTO.
 * isHttpErrorPage reads that nested name together with the top-level failure reason, so it can
 * only return true once pageLogging has been set, by Gson or by setPageLogging.
 */
package com.android.model.instagram;

import com.google.gson.annotations.SerializedName;

import kotlin.reflect.f;

public class ErrorModel {
   @SerializedName("failure_reason")
   private String failureReason;

   @SerializedName("page_logging")
   private PageLoggingDTO pageLogging;
   @SerializedName("page_type")
   private String pageType;
   @SerializedName("restricted_age")
   private String restrictedAge;
   /**
    * Boxed Boolean, so it stays null rather than false when the key is absent.
    */
   @SerializedName("show_lox_redesigned_404_page")
   private Boolean showLoxRedesigned404Page;

   public String getFailureReason() {
      return failureReason;
   }

   public PageLoggingDTO getPageLogging() {
      return pageLogging;
   }

   public String getPageType() {
      return pageType;
   }

   public String getRestrictedAge() {
      return restrictedAge;
   }

   public Boolean getShowLoxRedesigned404Page() {
      return showLoxRedesigned404Page;
   }

   /**
    * Returns false when page_logging is missing, when the f.i check holds for its name, or when
    * the name is not exactly httpErrorPage; only when all three pass does the result come from f.i
    * applied to failureReason.
    */
   public boolean isHttpErrorPage() {
      PageLoggingDTO pageLoggingDTO = getPageLogging();
      if (pageLoggingDTO != null) {
         String name = pageLoggingDTO.getName();
         if (!f.i(name) && name.equals("httpErrorPage")) {
            return f.i(this.failureReason);
         }
      }
      return false;
   }

   public void setFailureReason(String failureReason) {
      this.failureReason = failureReason;
   }

   public void setPageLogging(PageLoggingDTO pageLoggingDTO) {
      this.pageLogging = pageLoggingDTO;
   }

   public void setPageType(String pageType) {
      this.pageType = pageType;
   }

   public void setRestrictedAge(String restrictedAge) {
      this.restrictedAge = restrictedAge;
   }

   public void setShowLoxRedesigned404Page(Boolean showLoxRedesigned404Page) {
      this.showLoxRedesigned404Page = showLoxRedesigned404Page;
   }

   public static class PageLoggingDTO {
      @SerializedName("name")
      private String name;
      @SerializedName("params")
      private ParamsDTO params;

      public String getName() {
         return this.name;
      }

      public ParamsDTO getParams() {
         return this.params;
      }

      public void setName(String name) {
         this.name = name;
      }

      public void setParams(ParamsDTO paramsDTO) {
         this.params = paramsDTO;
      }

      /**
       * Declares no fields, so Gson drops any keys inside params.
       */
      public static class ParamsDTO {
      }
   }
}
