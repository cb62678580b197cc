/*
 * Holds one assessment image URL and can be passed through a Parcel. Only url is written and read
 * back, in that order, so baseUrl comes from its initializer again after unparcelling.
 */
package com.tz.mzd.guemain.mine

import android.os.Parcel
import android.os.Parcelable

class AssessmentImgBean(
        val url: String = ""
): Parcelable {
    val baseUrl = "https://hotel.example"
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssessmentImgBean> {
        override fun createFromParcel(parcel: Parcel): AssessmentImgBean {
            return AssessmentImgBean(parcel)
        }

        override fun newArray(size: Int): Array<AssessmentImgBean?> {
            return arrayOfNulls(size)
        }
    }
}
