/*
 * Records one picked image: its file name or path, its position in the picker list, and inputPos,
 * the order in which it was picked. It travels between Android components as a Parcelable, and
 * sorting a list of these orders them by inputPos.
 */
package com.tellefen.model.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 多选的时候
 * 选择的数据
 */
public class DynamicPhotoPickerCheckBean implements Parcelable, Comparable<DynamicPhotoPickerCheckBean> {
    /**
     * 从写入选择的位置
     */
    private int inputPos;
    /**
     * 选择的图片名称
     */
    private String checkFileName;
    /**
     * 选择的图片的路径
     */
    private String checkFileUrl;
    /**
     * 选择的图片Adapter的位置
     */
    private int checkPos;


    /**
     * Sets only the name and list position; checkFileUrl stays null and inputPos stays 0.
     */
    public DynamicPhotoPickerCheckBean(String checkFileName, int checkPos) {
        this.checkFileName = checkFileName;
        this.checkPos = checkPos;
    }

    /**
     * Also records inputPos, which is the only value compareTo uses.
     */
    public DynamicPhotoPickerCheckBean(String checkFileName, int checkPos, int inputPos) {
        this.checkFileName = checkFileName;
        this.checkPos = checkPos;
        this.inputPos = inputPos;
    }

    /**
     * Sets the position and path but leaves checkFileName null.
     */
    public DynamicPhotoPickerCheckBean(int checkPos, String checkFileUrl) {
        this.checkPos = checkPos;
        this.checkFileUrl = checkFileUrl;
    }

    public String getCheckFileName() {
        return checkFileName;
    }

    public String getCheckFileUrl() {
        return checkFileUrl;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public int getInputPos() {
        return inputPos;
    }

    public void setCheckFileName(String checkFileName) {
        this.checkFileName = checkFileName;
    }

    public void setCheckFileUrl(String checkFileUrl) {
        this.checkFileUrl = checkFileUrl;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public void setInputPos(int inputPos) {
        this.inputPos = inputPos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name, then the position, then the path. The Parcel constructor reads them back in
     * the same order, so any change to one side must be made to the other.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(checkFileName);
        parcel.writeInt(checkPos);
        parcel.writeString(checkFileUrl);
    }

    /**
     * Android requires this static CREATOR to rebuild instances. It delegates to the Parcel
     * constructor and sizes arrays on request.
     */
    public static final Parcelable.Creator<DynamicPhotoPickerCheckBean> CREATOR = new Parcelable.Creator<DynamicPhotoPickerCheckBean>() {
        @Override
        public DynamicPhotoPickerCheckBean createFromParcel(Parcel source) {
            return new DynamicPhotoPickerCheckBean(source);
        }

        @Override
        public DynamicPhotoPickerCheckBean[] newArray(int size) {
            return new DynamicPhotoPickerCheckBean[size];
        }

    };


    /**
     * Ascending by inputPos: with 2 and 5 it returns -3, so the image picked second sorts before
     * the one picked fifth.
     */
    @Override
    public int compareTo(DynamicPhotoPickerCheckBean o) {
        return getInputPos() - o.getInputPos();
    }

    public DynamicPhotoPickerCheckBean(Parcel parcel) {
        checkFileName = parcel.readString();
        checkPos = parcel.readInt();
        checkFileUrl = parcel.readString();
    }


}
