package com.lanrovio.oneapp.util.kotlin

import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * Loads images from a URL into an ImageView with Picasso. A null or blank URL cancels any pending
 * load for the view and clears its image, so a recycled row does not keep the last image.
 */
object ImageUtil {

    /**
     * The image as it comes, scaled by the view's own scaleType.
     */
    fun loadImage(url: String?, imageView: ImageView) {
        request(url).into(imageView)
    }

    /**
     * The image scaled to fill the view's measured size and cropped at the centre.
     */
    fun loadImageCenterCrop(url: String?, imageView: ImageView) {
        request(url).fit().centerCrop().into(imageView)
    }

    /**
     * The image scaled to fill width x height pixels and cropped at the centre. When either size is
     * not positive the view's measured size is used instead.
     */
    fun loadImageResize(url: String?, imageView: ImageView, width: Int, height: Int) {
        val requestCreator = request(url)
        if (width > 0 && height > 0) {
            requestCreator.resize(width, height).centerCrop().into(imageView)
        } else {
            requestCreator.fit().centerCrop().into(imageView)
        }
    }

    /**
     * Picasso refuses an empty or blank path, so those are passed as null, which it treats as
     * "no image".
     */
    private fun request(url: String?): RequestCreator {
        return Picasso.get().load(if (url.isNullOrBlank()) null else url)
    }
}
