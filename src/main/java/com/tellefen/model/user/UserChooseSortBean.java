/*
 * Selectable category-name item that can travel as Serializable or Parcelable. writeToParcel
 * writes the name, then isCheck as one byte. The Parcel constructor reads them back in that same
 * order, so changing one side alone would mismatch the values.
 */
package com.tellefen.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserChooseSortBean implements Serializable, Parcelable {

    /**
     * bookSortName
     * 分类名称
     */

    public String bookSortName;
    /**
     * Public and also reachable through isCheck() and setCheck(); both touch the same flag, which
     * defaults to false.
     */
    public boolean isCheck = false;

    public UserChooseSortBean() {
    }

    public UserChooseSortBean(String checkName, boolean isCheck) {
        this.bookSortName = checkName;
        this.isCheck = isCheck;
    }

    public UserChooseSortBean(Parcel in) {
        bookSortName = in.readString();
        isCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild items from a Parcel.
     */
    public static final Creator<UserChooseSortBean> CREATOR = new Creator<UserChooseSortBean>() {
        @Override
        public UserChooseSortBean createFromParcel(Parcel in) {
            return new UserChooseSortBean(in);
        }

        @Override
        public UserChooseSortBean[] newArray(int size) {
            return new UserChooseSortBean[size];
        }
    };

    public String getBookSortName() {
        return bookSortName;
    }

    public void setBookSortName(String bookSortName) {
        this.bookSortName = bookSortName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookSortName);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
