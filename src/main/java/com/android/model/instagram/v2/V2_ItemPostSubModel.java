/*
 * Maps one media entry from JSON, through Gson's SerializedName keys, to a Parcelable model and
 * picks usable URLs from it. isVideo decides the media kind. getPhotoUrl ranks image candidates
 * and getVideoUrl ranks video versions, each working on a sorted copy so the parsed lists keep
 * their order. getVideoDashManifest builds extra VideoVersionsBean entries by scanning the raw
 * manifest text. The nested beans hold the candidate and version lists and are parcelled inside
 * the outer object, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelCreator;
import comparators.SizeComparator;
import app.text.JsonUnescaper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.reflect.f;

public class V2_ItemPostSubModel implements Parcelable {
	@SerializedName("id")
	private String id;
	@SerializedName("media_type")
	private long mediaType;
	@SerializedName("image_versions2")
	private ImageVersions2Bean imageVersions2;
	@SerializedName("original_width")
	private long originalWidth;
	@SerializedName("original_height")
	private long originalHeight;
	@SerializedName("video_versions")
	private List<VideoVersionsBean> videoVersions;
	@SerializedName("pk")
	private String pk;
	@SerializedName("carousel_parent_id")
	private String carouselParentId;
	@SerializedName("can_see_insights_as_brand")
	private boolean canSeeInsightsAsBrand;
	@SerializedName("is_commercial")
	private boolean isCommercial;
	@SerializedName("commerciality_status")
	private String commercialityStatus;
	@SerializedName("video_duration")
	private double videoDuration;
	@SerializedName("is_dash_eligible")
	private long isDashEligible;
	@SerializedName("video_dash_manifest")
	private String videoDashManifest;
	@SerializedName("video_codec")
	private String videoCodec;
	@SerializedName("number_of_qualities")
	private long numberOfQualities;

	/**
	 * mediaType 2 means video. mediaType 0, which is also the value when the key is absent, falls
	 * back to whether video_versions is non-empty. An item with mediaType 1 is therefore not
	 * reported as a video even if it carries video versions.
	 */
	public boolean isVideo() {
		if (mediaType == 0) {
			final List<VideoVersionsBean> videoVersionsBeans = getVideoVersions();
			return videoVersionsBeans != null && videoVersionsBeans.size() > 0;
		}
		return mediaType == 2;
	}

	/**
	 * Returns "" when there are no image versions, the candidate list is null or the list is
	 * empty. Otherwise the first candidate, in SizeComparator order, whose width and height equal
	 * the original dimensions wins. For a 1080x1350 original, a 1080x1350 candidate is returned
	 * even if it is not first after sorting. With no exact match, the first sorted candidate is
	 * used.
	 */
	public String getPhotoUrl() {
		String result = "";
		final ImageVersions2Bean imageVersions2Bean = getImageVersions2();
		if (imageVersions2Bean != null) {
			List<CandidatesBean> listCopy = imageVersions2Bean.getCandidates();
			if (listCopy != null) {
				// Sorting a copy leaves the bean's own candidate list in its parsed order.
				listCopy = new ArrayList<>(listCopy);
				if (listCopy.isEmpty()) {
					return result;
				}
				Collections.sort(listCopy, new SizeComparator(10));
				for (CandidatesBean candidatesBean : listCopy) {
					if (candidatesBean.getWidth() == getOriginalWidth() && candidatesBean.getHeight() == getOriginalHeight()) {
						return candidatesBean.getUrl();
					}
				}
				return listCopy.get(0).getUrl();
			}
		}
		return result;
	}

	/**
	 * Follows the same pattern as getPhotoUrl but without the dimension match. It returns the
	 * first entry after sorting a copy with SizeComparator, and "" when the list is null or empty.
	 */
	public String getVideoUrl() {
		String result = "";
		final List<VideoVersionsBean> videoVersionsBeans = getVideoVersions();
		if (videoVersionsBeans != null) {
			final List<VideoVersionsBean> listCopy = new ArrayList<>(videoVersionsBeans);
			if (listCopy.isEmpty()) {
				return result;
			}
			Collections.sort(listCopy, new SizeComparator(11));
			result = listCopy.get(0).getUrl();
		}
		return result;
	}

	/**
	 * Orders by getSize (width plus height) from largest to smallest by swapping the arguments.
	 * For sizes 2430 and 1280, the call (2430, 1280) gives a negative result, so the larger one
	 * comes first.
	 */
	public static int compareVideoVersions(final VideoVersionsBean o1, final VideoVersionsBean o2) {
		return Long.compare(o2.getSize(), o1.getSize());
	}

	/**
	 * Gives image candidates the same descending order as compareVideoVersions.
	 */
	public static int comparePhotoCandidates(final CandidatesBean o1, final CandidatesBean o2) {
		return Long.compare(o2.getSize(), o1.getSize());
	}

	/**
	 * Returns parsed entries rather than the raw manifest string, and no method here returns that
	 * string. Any exception is printed and the list built so far is returned, so chunks after the
	 * failing one are lost. For example, a digit run too large for an int makes parseInt throw.
	 */
	public ArrayList<V2_ItemPostSubModel.VideoVersionsBean> getVideoDashManifest() {
		ArrayList<V2_ItemPostSubModel.VideoVersionsBean> result = new ArrayList<>();
		try {
			String copy = this.videoDashManifest;
			copy = JsonUnescaper.INSTANCE.unescape(copy); //Unescape
			// Each chunk holds one Representation's width, height and BaseURL
			final String[] representations = copy.split("Representation");
			for (final String representation : representations) {
				int width = 0;
				// The lookbehind keeps bandwidth="..." from matching. In bandwidth="800000"
				// width="720", the width read is 720, not 800000. The digit group may be empty,
				// and parseInt runs only when f.i returns false for it.
				final Matcher widthMatcher = Pattern.compile("(?<!band)width=\"([\\d]*)\"").matcher(representation);
				if (widthMatcher.find()) {
					final String widthString = widthMatcher.group(1);
					if (!f.i(widthString)) {
						width = Integer.parseInt(widthString);
					}
				}
				int height = 0;
				// This pattern has no lookbehind, so the first height attribute in the chunk is
				// used.
				final Matcher heightMatcher = Pattern.compile("height=\"([\\d]*)\"").matcher(representation);
				if (heightMatcher.find()) {
					final String heightString = heightMatcher.group(1);
					if (!f.i(heightString)) {
						height = Integer.parseInt(heightString);
					}
				}
				String videoUrl = "";
				// The group is greedy and spans line breaks. If a chunk held two BaseURL elements,
				// the capture would run from the first opening tag to the last closing tag.
				final Matcher videoUrlMatcher = Pattern.compile("<BaseURL>([\\s\\S]*)</BaseURL>").matcher(representation);
				if (videoUrlMatcher.find()) {
					final String videoUrlString = videoUrlMatcher.group(1);
					if (!f.i(videoUrlString)) {
						videoUrl = videoUrlString;
					}
				}
				// An entry is kept only with a non-zero width, a non-zero height and a URL for
				// which f.i returns false. Its type and id stay at their defaults, 0 and null.
				if (width == 0 || height == 0 || f.i(videoUrl)) {
					continue;
				}
				final V2_ItemPostSubModel.VideoVersionsBean videoVersionsBean = new V2_ItemPostSubModel.VideoVersionsBean();
				videoVersionsBean.setHeight(height);
				videoVersionsBean.setWidth(width);
				videoVersionsBean.setUrl(videoUrl);
				result.add(videoVersionsBean);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static final Parcelable.Creator<V2_ItemPostSubModel> CREATOR = new IndexedParcelCreator(7);

	/**
	 * This write order is the parcel format. The Parcel constructor reads the same sixteen values
	 * in the same order, so adding or moving a field means changing both. Each boolean goes out as
	 * one byte, 1 or 0.
	 */
	public void writeToParcel(final Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeLong(this.mediaType);
		dest.writeParcelable(this.imageVersions2, flags);
		dest.writeLong(this.originalWidth);
		dest.writeLong(this.originalHeight);
		dest.writeTypedList(this.videoVersions);
		dest.writeString(this.pk);
		dest.writeString(this.carouselParentId);
		dest.writeByte(canSeeInsightsAsBrand ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isCommercial ? (byte) 1 : (byte) 0);
		dest.writeString(this.commercialityStatus);
		dest.writeDouble(this.videoDuration);
		dest.writeLong(this.isDashEligible);
		dest.writeString(this.videoDashManifest);
		dest.writeString(this.videoCodec);
		dest.writeLong(this.numberOfQualities);
	}

	public int describeContents() {
		return 0;
	}

	public V2_ItemPostSubModel(final Parcel in) {
		this.id = in.readString();
		this.mediaType = in.readLong();
		this.imageVersions2 = in.readParcelable(ImageVersions2Bean.class.getClassLoader());
		this.originalWidth = in.readLong();
		this.originalHeight = in.readLong();
		// A null list written by writeTypedList comes back as null, not as an empty list, which is
		// why the URL helpers check for null first.
		this.videoVersions = in.createTypedArrayList(VideoVersionsBean.CREATOR);
		this.pk = in.readString();
		this.carouselParentId = in.readString();
		// Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
		this.canSeeInsightsAsBrand = in.readByte() != 0;
		this.isCommercial = in.readByte() != 0;
		this.commercialityStatus = in.readString();
		this.videoDuration = in.readDouble();
		this.isDashEligible = in.readLong();
		this.videoDashManifest = in.readString();
		this.videoCodec = in.readString();
		this.numberOfQualities = in.readLong();
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getMediaType() {
		return this.mediaType;
	}

	public void setMediaType(long media_type) {
		this.mediaType = media_type;
	}

	public ImageVersions2Bean getImageVersions2() {
		return this.imageVersions2;
	}

	public void setImageVersions2(ImageVersions2Bean image_versions2) {
		this.imageVersions2 = image_versions2;
	}

	public long getOriginalWidth() {
		return this.originalWidth;
	}

	public void setOriginalWidth(long original_width) {
		this.originalWidth = original_width;
	}

	public long getOriginalHeight() {
		return this.originalHeight;
	}

	public void setOriginalHeight(long original_height) {
		this.originalHeight = original_height;
	}

	public List<VideoVersionsBean> getVideoVersions() {
		return this.videoVersions;
	}

	public void setVideoVersions(List<VideoVersionsBean> video_versions) {
		this.videoVersions = video_versions;
	}

	public String getPk() {
		return this.pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getCarouselParentId() {
		return this.carouselParentId;
	}

	public void setCarouselParentId(String carousel_parent_id) {
		this.carouselParentId = carousel_parent_id;
	}

	public boolean isCanSeeInsightsAsBrand() {
		return this.canSeeInsightsAsBrand;
	}

	public void setCanSeeInsightsAsBrand(boolean can_see_insights_as_brand) {
		this.canSeeInsightsAsBrand = can_see_insights_as_brand;
	}

	public boolean isIsCommercial() {
		return this.isCommercial;
	}

	public void setIsCommercial(boolean is_commercial) {
		this.isCommercial = is_commercial;
	}

	public String getCommercialityStatus() {
		return this.commercialityStatus;
	}

	public void setCommercialityStatus(String commercialityStatus) {
		this.commercialityStatus = commercialityStatus;
	}

	public double getVideoDuration() {
		return this.videoDuration;
	}

	public void setVideoDuration(double video_duration) {
		this.videoDuration = video_duration;
	}

	public long getIsDashEligible() {
		return this.isDashEligible;
	}

	public void setIsDashEligible(long is_dash_eligible) {
		this.isDashEligible = is_dash_eligible;
	}

	public String getVideoCodec() {
		return this.videoCodec;
	}

	public void setVideoCodec(String video_codec) {
		this.videoCodec = video_codec;
	}

	/**
	 * Nothing is cached, so a new manifest is what getVideoDashManifest parses on its next call.
	 */
	public void setVideoDashManifest(String video_dash_manifest) {
		this.videoDashManifest = video_dash_manifest;
	}

	public long getNumberOfQualities() {
		return this.numberOfQualities;
	}

	public void setNumberOfQualities(long number_of_qualities) {
		this.numberOfQualities = number_of_qualities;
	}

	/**
	 * Wraps the image candidate list. Its parcel form is just that typed list, read back through
	 * CandidatesBean.CREATOR.
	 */
	public static class ImageVersions2Bean implements Parcelable {
		@SerializedName("candidates")
		private List<CandidatesBean> candidates;

		public List<CandidatesBean> getCandidates() {
			return this.candidates;
		}

		public void setCandidates(List<CandidatesBean> candidates) {
			this.candidates = candidates;
		}

		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(this.candidates);
		}

		public int describeContents() {
			return 0;
		}

		public ImageVersions2Bean(final Parcel in) {
			this.candidates = in.createTypedArrayList(CandidatesBean.CREATOR);
		}

		public static final Parcelable.Creator<ImageVersions2Bean> CREATOR = new ImageVersions2BeanCreator();
	}

	public static class CandidatesBean implements Parcelable {
		@SerializedName("width")
		private long width;
		@SerializedName("height")
		private long height;
		@SerializedName("url")
		private String url;

		/**
		 * Width plus height serves as the single size key for ranking; a 640x800 candidate has
		 * size 1440.
		 */
		public long getSize() {
			return width + height;
		}

		public long getWidth() {
			return this.width;
		}

		public void setWidth(long width) {
			this.width = width;
		}

		public long getHeight() {
			return this.height;
		}

		public void setHeight(long height) {
			this.height = height;
		}

		public String getUrl() {
			return this.url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			dest.writeLong(this.width);
			dest.writeLong(this.height);
			dest.writeString(this.url);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public CandidatesBean(final Parcel in) {
			this.width = in.readLong();
			this.height = in.readLong();
			this.url = in.readString();
		}

		public static final Parcelable.Creator<CandidatesBean> CREATOR = new CandidatesBeanCreator();
	}

	/**
	 * One video rendition. It is built either by Gson from video_versions or by
	 * getVideoDashManifest, which sets only width, height and url.
	 */
	public static class VideoVersionsBean implements Parcelable {
		@SerializedName("type")
		private long type;
		@SerializedName("width")
		private long width;
		@SerializedName("height")
		private long height;
		@SerializedName("url")
		private String url;
		@SerializedName("id")
		private String id;

		public long getSize() {
			return height + width;
		}

		public long getType() {
			return this.type;
		}

		public void setType(long type) {
			this.type = type;
		}

		public long getWidth() {
			return this.width;
		}

		public void setWidth(long width) {
			this.width = width;
		}

		public long getHeight() {
			return this.height;
		}

		public void setHeight(long height) {
			this.height = height;
		}

		public String getUrl() {
			return this.url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getId() {
			return this.id;
		}

		public void setId(String id) {
			this.id = id;
		}

		/**
		 * Writes type, width, height, url and id in that order, and the Parcel constructor below
		 * mirrors it.
		 */
		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			dest.writeLong(this.type);
			dest.writeLong(this.width);
			dest.writeLong(this.height);
			dest.writeString(this.url);
			dest.writeString(this.id);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * getVideoDashManifest uses this to create an empty instance and fill it through setters.
		 */
		public VideoVersionsBean() {
		}

		public VideoVersionsBean(final Parcel in) {
			this.type = in.readLong();
			this.width = in.readLong();
			this.height = in.readLong();
			this.url = in.readString();
			this.id = in.readString();
		}

		public static final Parcelable.Creator<VideoVersionsBean> CREATOR = new VideoVersionsBeanCreator();
	}

}
