/*
 * Holds several post representations (a V2_PostOrIGTVModel, a NodePostModel.NodeBean and an
 * HtmlPostOrIGTVModel) alongside an ErrorModel, a PublicCookieModel and a media id, each set
 * through its own setter and read back through a matching getter. Only v2_model, v4_model and
 * mediaId are written to a Parcel. model, errorModel and publicCookie are not written, so a copy
 * rebuilt from a Parcel has them null.
 */
package com.android.model.instagram.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.model.PublicCookieModel;
import com.android.model.instagram.ErrorModel;
import com.android.model.instagram.HtmlPostOrIGTVModel;
import com.android.model.instagram.NodePostModel;

import parcel.IndexedParcelCreator;

public class V2_FitModel implements Parcelable {

    private V2_PostOrIGTVModel v2_model;
    private NodePostModel.NodeBean v4_model;
    private String mediaId;
    private HtmlPostOrIGTVModel model;
    private ErrorModel errorModel;
    private PublicCookieModel publicCookie;

    /**
     * Empty constructor for building the holder field by field; the Parcel constructor further
     * down is the other way to create one.
     */
    public V2_FitModel() {}

    public ErrorModel getErrorModel() {
        return errorModel;
    }

    public String getMediaID() {
        return mediaId;
    }

    public HtmlPostOrIGTVModel getModel() {
        return model;
    }

    public PublicCookieModel getPublicCookie() {
        return publicCookie;
    }

    public V2_PostOrIGTVModel getV2_model() {
        return v2_model;
    }

    public NodePostModel.NodeBean getV4_Model() {
        return v4_model;
    }

    public void setErrorModel(ErrorModel errorModel) {
        this.errorModel = errorModel;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setModel(HtmlPostOrIGTVModel model) {
        this.model = model;
    }

    public void setPublicCookie(PublicCookieModel publicCookie) {
        this.publicCookie = publicCookie;
    }

    public void setV2_model(V2_PostOrIGTVModel v2_model) {
        this.v2_model = v2_model;
    }

    public void setV4_model(NodePostModel.NodeBean v4_model) {
        this.v4_model = v4_model;
    }

    public static final Parcelable.Creator<V2_FitModel> CREATOR = new IndexedParcelCreator(5);


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes v2_model, then v4_model, then mediaId; the Parcel constructor reads the same three in
     * the same order, so any field added here must be read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.v2_model, flags);
        dest.writeParcelable(this.v4_model, flags);
        dest.writeString(this.mediaId);
    }

    public V2_FitModel(Parcel in) {
        this.v2_model = in.readParcelable(V2_PostOrIGTVModel.class.getClassLoader());
        this.v4_model = in.readParcelable(NodePostModel.NodeBean.class.getClassLoader());
        this.mediaId = in.readString();
    }

}
