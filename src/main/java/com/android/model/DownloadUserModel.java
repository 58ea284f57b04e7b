/*
 * Holds one author as a LitePal-backed record that can also travel in a Parcel together with the
 * author's list of DownloadObjectModel items. DownloadObjectModel.getNewTitle looks up an instance
 * by autherId and uses its autherUserName in the repost line. Every constructor sets addTime from
 * ql.f(), and the Parcel constructor then replaces it with the parceled value. selected is kept
 * out of storage but still parceled.
 */
package com.android.model;

import parcel.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ql;

import java.text.SimpleDateFormat;
import java.util.List;

import format.DateFormats;

import org.litepal.annotation.Column;

public class DownloadUserModel extends LitepalSupportModel implements Parcelable {
    private String autherName;
    private String autherIcon;
    private String autherId;
    private long autherReleaseTime;
    private String autherLink;
    private String channel;
    private String autherUserName;
    private long addTime;
    /**
     * Parceled with writeTypedList and rebuilt with DownloadObjectModel.CREATOR. Each element
     * therefore goes through DownloadObjectModel.writeToParcel, thumbnail bitmap included. A null
     * list is written as null and read back as null.
     */
    private List<DownloadObjectModel> downloadObjectModel;
    private boolean isView;
    private boolean isDelete = false;
    @Column(ignore = true)
    private boolean selected = false;

    public DownloadUserModel() {
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        addTime = ql.f();
    }

    /**
     * The arguments come in the order name, user name, id, icon, which differs from the field
     * order. Swapping the two middle strings at a call site stores the id as the user name without
     * any error.
     */
    public DownloadUserModel(String autherName, String autherUserName, String autherId, String autherIcon) {
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        addTime = ql.f();
        this.autherName = autherName;
        this.autherIcon = autherIcon;
        this.autherId = autherId;
        this.autherUserName = autherUserName;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }

    public String getAutherName() {
        return autherName;
    }

    public void setAutherName(String autherName) {
        this.autherName = autherName;
    }

    public String getAutherIcon() {
        return autherIcon;
    }

    public void setAutherIcon(String autherIcon) {
        this.autherIcon = autherIcon;
    }

    public String getAutherId() {
        return autherId;
    }

    public void setAutherId(String autherId) {
        this.autherId = autherId;
    }

    public long getAutherReleaseTime() {
        return autherReleaseTime;
    }

    public void setAutherReleaseTime(long autherReleaseTime) {
        this.autherReleaseTime = autherReleaseTime;
    }

    public String getAutherLink() {
        return autherLink;
    }

    public void setAutherLink(String autherLink) {
        this.autherLink = autherLink;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAutherUserName() {
        return autherUserName;
    }

    public void setAutherUserName(String autherUserName) {
        this.autherUserName = autherUserName;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public List<DownloadObjectModel> getDownloadObjectModel() {
        return downloadObjectModel;
    }

    public void setDownloadObjectModel(List<DownloadObjectModel> downloadObjectModel) {
        this.downloadObjectModel = downloadObjectModel;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(autherName);
        dest.writeString(autherIcon);
        dest.writeString(autherId);
        dest.writeLong(autherReleaseTime);
        dest.writeString(autherLink);
        dest.writeString(channel);
        dest.writeString(autherUserName);
        dest.writeLong(addTime);
        dest.writeByte((byte) (isDelete ? 1 : 0));
        dest.writeByte((byte) (isView ? 1 : 0));
        dest.writeTypedList(downloadObjectModel);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Reads in the order writeToParcel writes. A mismatch shifts every later field, and
     * createTypedArrayList expects the list written by writeTypedList at exactly this position.
     */
    public DownloadUserModel(Parcel in) {
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        addTime = ql.f();
        this.autherName = in.readString();
        this.autherIcon = in.readString();
        this.autherId = in.readString();
        this.autherReleaseTime = in.readLong();
        this.autherLink = in.readString();
        this.channel = in.readString();
        this.autherUserName = in.readString();
        this.addTime = in.readLong();
        this.isDelete = in.readByte() != 0;
        this.isView = in.readByte() != 0;
        this.downloadObjectModel = in.createTypedArrayList(DownloadObjectModel.CREATOR);
        this.selected = in.readByte() != 0;
    }

    /**
     * Android uses this static creator to rebuild instances from a Parcel.
     */
    public static final Creator<DownloadUserModel> CREATOR = new IndexedParcelCreator(24);
}
