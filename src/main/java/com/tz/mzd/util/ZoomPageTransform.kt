package com.tz.mzd.util

import android.support.v4.view.ViewPager
import android.view.View

class ZoomPageTransform : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width.toFloat()
        val pageHeight = page.height.toFloat()

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.alpha = 0f
        } else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 ~ -1 ；b页从1 ~ 0.0
            // Pages back on screen must be visible again
            page.alpha = 1f
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = Math.max(0.75f, 1 - Math.abs(position))
            // At position 0.2 the scale is 0.8, so a 1000x1600 page gets horzMargin 100 and
            // vertMargin 160.
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2

            // Pages on either side shift toward the centre by the same amount, e.g. -100 + 160/2 =
            // -20 for the page above.
            if (position < 0) {
                page.translationX = horzMargin - vertMargin / 2
            } else {
                page.translationX = -horzMargin + vertMargin / 2
            }

            // Scale the page down (between 0.75 and 1)
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.alpha = 0f
        }
    }

}
