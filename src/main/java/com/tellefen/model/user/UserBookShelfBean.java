/*
 * Shelf entry for one book that can travel both as Serializable and as an Android Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: isCheck
 * as a byte, then the strings and ints. The localBookList and category fields are not parcelled,
 * so an entry rebuilt from a Parcel has them null.
 */
package com.tellefen.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellefen.model.bookstore.BookStoreCategoryBean;
import com.tellefen.model.shelf.LocalBookInfoBean;

import java.io.Serializable;
import java.util.List;

public class UserBookShelfBean implements Serializable, Parcelable {

    /**
     * bookId : DPLAURBTKYGIF
     * bookTitle : 放弃了？
     * contentId : 1783747827420303
     * isUpdate : 0
     * lastChapterTime : 2018-12-15 03:31:18
     * readChapter : 293
     * readTime : 2018-12-29 08:14:14
     */

    public String authorName;
    public String bookId;
    public String bookTitle;
    public String contentId;
    public String coverUrl;
    public int isUpdate;
    public String lastChapterTime;
    public int readChapter;
    public String readTime;
    public String userId;
    public List<LocalBookInfoBean> localBookList; //新加本地书籍
    public BookStoreCategoryBean category;

    /**
     * Selection flag; it defaults to false and is the first value written to and read from a
     * Parcel.
     */
    public boolean isCheck = false;

    public UserBookShelfBean(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public UserBookShelfBean(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isCheck = in.readByte() != 0;
        authorName = in.readString();
        bookId = in.readString();
        bookTitle = in.readString();
        contentId = in.readString();
        coverUrl = in.readString();
        isUpdate = in.readInt();
        lastChapterTime = in.readString();
        readChapter = in.readInt();
        readTime = in.readString();
        userId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild entries; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<UserBookShelfBean> CREATOR = new Creator<UserBookShelfBean>() {
        @Override
        public UserBookShelfBean createFromParcel(Parcel in) {
            return new UserBookShelfBean(in);
        }

        @Override
        public UserBookShelfBean[] newArray(int size) {
            return new UserBookShelfBean[size];
        }
    };

    /**
     * Sets only the local book list; every other field keeps its default.
     */
    public UserBookShelfBean(List<LocalBookInfoBean> localBookList) {
        this.localBookList = localBookList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(authorName);
        dest.writeString(bookId);
        dest.writeString(bookTitle);
        dest.writeString(contentId);
        dest.writeString(coverUrl);
        dest.writeInt(isUpdate);
        dest.writeString(lastChapterTime);
        dest.writeInt(readChapter);
        dest.writeString(readTime);
        dest.writeString(userId);
    }
}
