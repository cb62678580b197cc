/*
 * Data-binding adapter that loads an image URL into an ImageView with Glide, using fit-center
 * scaling, a 300×300 size and a placeholder drawable.
 */
package com.tz.mzd.util

import android.databinding.BindingAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.tz.mzd.R

object GlideBindings {

    private val headOptions = RequestOptions().centerCrop().priority(Priority.HIGH)
    private val thumbOption = RequestOptions().fitCenter().
            placeholder(R.drawable.img_defalut).override(300, 300)
    private val bannerThumbOption = RequestOptions().fitCenter().override(528, 300)

    @JvmStatic
    @BindingAdapter("app:loadImage")
    fun loadImage(imageView: ImageView, uri: String?) {


        // A null uri starts no request, so the view keeps whatever image it showed before.
        if (uri != null) {
            Glide.with(imageView).load(uri).apply(this.thumbOption).into(imageView)
        }

    }

}
