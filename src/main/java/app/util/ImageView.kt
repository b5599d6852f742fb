/*
 * Extension functions that put a picture into an ImageView. Two of them load a URL through Picasso
 * and show fallback drawables while loading and on failure. The third shows a drawable resource,
 * or applies a visibility the caller gives when there is no resource. No state is shared between
 * calls.
 */
package app.util

import android.view.View
import android.widget.ImageView
import com.core.nautical.profile.EditProfileFragment
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Callback as ImageLoadCallback
import logging.Logger
import app.res.DrawableIds

fun ImageView.loadImage(url: String?, imageCache: Boolean) {
    val picasso = Picasso.get().load(url)
    // With caching turned off, the request does not look in Picasso's memory cache, so the image
    // is fetched again.
    if (!imageCache) {
        picasso.memoryPolicy(MemoryPolicy.NO_CACHE)
    }
    picasso
        .error(DrawableIds.upload_image_button)
        .placeholder(DrawableIds.upload_image_button)
        .into(this)
}

fun ImageView.loadProfileImage(url: String?) {
    // A null URL leaves the view unchanged; not even the placeholder is set.
    url?.let {
        Picasso.get().load(it)
            .error(DrawableIds.edit_profile_image_holder)
            .placeholder(DrawableIds.edit_profile_image_holder)
            .into(this@loadProfileImage, object : ImageLoadCallback {
                override fun onSuccess() {}

                override fun onError(e: Exception?) {
                    e?.let {
                        Logger.error(
                            EditProfileFragment::class.java.simpleName,
                            "Profile Image Download error: ${e.message}"
                        )
                    }

                }

            })
    }
}

fun ImageView.showImageResource(resourceId: Int?, defaultVisibility: Int) {
    if (resourceId != null) {
        visibility = View.VISIBLE
        setImageResource(resourceId)
    } else {
        visibility = defaultVisibility
    }
}
