/*
 * Tracks one picture's original, cropped, compressed and uploaded paths plus a bindable choose
 * flag. localPath picks the best local file, equality uses only filePath, and Parcel writing and
 * reading share a fixed field order.
 */
package com.tellefen.model.common

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.tellefen.model.BR

class PicUploadBean() : BaseObservable(), Parcelable {
    var filePath = ""

    @get:Bindable
    @set:Bindable
    var choose = false
        set(choose) {
            field = choose
            // Fires a BR.choose change on every assignment, even if the value is unchanged.
            notifyPropertyChanged(BR.choose)
        }
    var cropPath: String = ""
        get() = field
    var compressPath: String = ""
        set(value) {
            field = value
        }
        get() = field
    var netPath: String = ""
        get() = field
        set(value) {
            field = value
        }

    /**
     * 优先使用压缩图, 其次裁剪图, 最后原图
     */
    val localPath: String
        get() = when {
            // Example: compressPath "" and cropPath "a.jpg" returns "a.jpg".
            compressPath.isNotEmpty() -> compressPath
            cropPath.isNotEmpty() -> cropPath
            else -> filePath
        }

    /**
     * Beans with the same filePath are equal regardless of their other paths or choose; hashCode
     * follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PicUploadBean
        return filePath == other.filePath
    }

    override fun hashCode(): Int = filePath.hashCode()

    /**
     * Order must match the Parcel constructor: four strings, then choose written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(filePath)
            writeString(cropPath)
            writeString(compressPath)
            writeString(netPath)
            writeInt(if (choose) 1 else 0)
        }
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<PicUploadBean> {
        override fun createFromParcel(source: Parcel) = PicUploadBean(source)
        override fun newArray(size: Int) = arrayOfNulls<PicUploadBean>(size)
    }

    constructor(p: Parcel) : this() {
        // Null strings read back as empty, keeping every path non-null.
        filePath = p.readString() ?: ""
        cropPath = p.readString() ?: ""
        compressPath = p.readString() ?: ""
        netPath = p.readString() ?: ""
        choose = (p.readInt() != 0)
    }

    constructor(filePath: String?) : this() {
        filePath?.let { this.filePath = it }
    }
}
