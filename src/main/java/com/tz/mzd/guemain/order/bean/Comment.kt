/*
 * A parcelable review record with ten constructor fields that can cross Android process or
 * component boundaries. The Parcel constructor reads those fields in the same order that
 * writeToParcel writes them. Image beans are rebuilt from the comma-separated img string.
 */
package com.tz.mzd.guemain.order.bean

import android.os.Parcel
import android.os.Parcelable
import com.tz.mzd.guemain.mine.AssessmentImgBean

data class Comment(
    val id: Int,
    val username: String,
    val userimg: String,
    val name: String,
    val score: Int,
    val content: String,
    val img: String,
    val time: String,
    val reply: String,
    val status: Int
) : Parcelable {
    private var applyImgs: ArrayList<AssessmentImgBean>? = null
    fun setApplyImgs(applyImgs: ArrayList<AssessmentImgBean>?) {
        this.applyImgs = applyImgs
    }

    // Built from the comma-separated img field on every call
    fun getApplyImgs(): ArrayList<AssessmentImgBean>? {
        val list = ArrayList<AssessmentImgBean>()
        // Without this check, splitting an empty img would still add one bean built from an empty
        // string; "a.jpg,b.jpg" gives two beans.
        if (img.isNotEmpty()) {
            for (str in img.split(",")) {
                list.add(AssessmentImgBean(str))
            }
        }
        return list
    }

    /**
     * Field order must match writeToParcel exactly, and each !! throws if a string arrives as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * dest is nullable in this signature, so a null dest writes nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(id);
        dest?.writeString(username);
        dest?.writeString(userimg);
        dest?.writeString(name);
        dest?.writeInt(score);
        dest?.writeString(content);
        dest?.writeString(img);
        dest?.writeString(time);
        dest?.writeString(reply);
        dest?.writeInt(status);
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The CREATOR name lets Android's Parcelable machinery find this factory; newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel);
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size);
        }
    }

}
