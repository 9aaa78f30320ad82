package com.syrino.ime.ime_flutter.ext

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.syrino.ime.ime_flutter.R
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation

// 使用本地和网络图片，
fun ImageView.loadCircleWithBorder(url: String?, width: Int, color: Int, @DrawableRes placeholder: Int = R.drawable.default_place_holder) {
    // The border width and color go to CropCircleWithBorderTransformation unchanged, not through
    // dp() as the radii do in the helpers below. CenterCrop runs first so the circle is cut from a
    // square centre.
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .fallback(placeholder)
        .error(placeholder)
        .thumbnail(
            Glide.with(this)
                .load(placeholder)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), CropCircleWithBorderTransformation(width, color))))
        )
        .transform(CenterCrop(), CropCircleWithBorderTransformation(width, color))
        .into(this)
}

/**
 * The returned ViewTarget lets a caller clear or track the request. roundingRadius (default 1)
 * goes through dp() before RoundedCorners, and because CenterCrop runs first the corners fall on
 * the view-filling cropped bitmap.
 */
fun ImageView.loadUrlCenterCropDp(url: String?, roundingRadius: Int = 1, @DrawableRes placeholder: Int = R.drawable.default_place_holder): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .fallback(placeholder)
        .error(placeholder)
        .thumbnail(
            Glide.with(this)
                .load(placeholder)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(roundingRadius.dp()))))
        )
        .transform(CenterCrop(), RoundedCorners(roundingRadius.dp()))
        .into(this)
}

/**
 * FitCenter scales the whole image to fit inside the view, so the rounded corners sit on the
 * fitted bitmap's edges, which can be smaller than the view on one axis.
 */
fun ImageView.loadUrlFitCenterDp(url: String?, roundingRadius: Int = 1, @DrawableRes placeholder: Int = R.drawable.default_place_holder): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .fallback(placeholder)
        .error(placeholder)
        .thumbnail(
            Glide.with(this)
                .load(placeholder)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(FitCenter(), RoundedCorners(roundingRadius.dp()))))
        )
        .transform(FitCenter(), RoundedCorners(roundingRadius.dp()))
        .into(this)
}

/**
 * asBitmap decodes a single Bitmap, so an animated source shows one frame. PREFER_RGB_565 asks for
 * 2 bytes per pixel instead of 4 where the image allows it. No transformation or thumbnail is set
 * here.
 */
fun ImageView.loadUrlAsBitmap(url: String?, @DrawableRes placeholder: Int = R.drawable.default_place_holder) {
    Glide.with(this)
        .asBitmap()
        .format(DecodeFormat.PREFER_RGB_565)
        .load(url)
        .placeholder(placeholder)
        .fallback(placeholder)
        .error(placeholder)
        .into(object : BitmapImageViewTarget(this) {})
}

/**
 * Unlike the other helpers, the placeholder is fixed to default_place_holder and cannot be passed
 * in.
 */
fun ImageView.loadUrlCircle(url: String?): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(url)
        .thumbnail(
            Glide.with(this)
                .load(R.drawable.default_place_holder)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), CircleCrop())))
        )
        .placeholder(R.drawable.default_place_holder)
        .fallback(R.drawable.default_place_holder)
        .error(R.drawable.default_place_holder)
        .transform(CenterCrop(), CircleCrop())
        .into(this)
}

/**
 * The four radii are passed through dp in the order GranularRoundedCorners expects: top-left,
 * top-right, bottom-right, bottom-left. For example, (8, 8, 0, 0) rounds only the top edge.
 */
fun ImageView.loadUrlCenterCropCorner(
    url: String?,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float,
    @DrawableRes placeholder: Int = R.drawable.default_place_holder
): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .fallback(placeholder)
        .error(placeholder)
        .thumbnail(
            Glide.with(this)
                .load(placeholder)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), GranularRoundedCorners(topLeft.dp, topRight.dp, bottomRight.dp, bottomLeft.dp))))
        )
        .transform(CenterCrop(), GranularRoundedCorners(topLeft.dp, topRight.dp, bottomRight.dp, bottomLeft.dp))
        .into(this)
}


/**
 * Only uri.path, a String, is loaded. Skipping both the memory and disk caches makes every call
 * read the file again, so a file rewritten at the same path shows its new content.
 */
fun ImageView.loadFileUri(uri: Uri) {
    Glide.with(this)
        .load(uri.path)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

/**
 * DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk for later loads
 * of the same path.
 */
fun ImageView.loadImageView(path: String?) {
    Glide.with(this)
        .load(path)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
/**
 * Overload for a nullable Int model, cached with the same strategy as the String version.
 */
fun ImageView.loadImageView(path: Int?) {
    Glide.with(this)
        .load(path)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

/**
 * Only CenterCrop is applied and there is no thumbnail, so the placeholder is shown without
 * cropping.
 */
fun ImageView.loadRoomCover(path: String?) {
    Glide.with(this)
        .load(path)
        .placeholder(R.drawable.default_place_holder)
        .error(R.drawable.default_place_holder)//出错显示加载错误图片
        .fallback(R.drawable.default_place_holder)//url为空是显示的图
        .transform(CenterCrop())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.loadIcon(url: String?) {
    // Visibility is decided before the load: null or "" hides the view with GONE, which also frees
    // its layout space, yet the request below is still started.
    if (TextUtils.isEmpty(url)) this.visibility = View.GONE else this.visibility = View.VISIBLE
    Glide.with(this)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}


fun ImageView.loadHeadCC(path: String?, @DrawableRes placeholder: Int = R.drawable.default_place_holder) {
    // With no fallback set, Glide shows the error drawable for a null path, which here is the same
    // placeholder.
    Glide.with(this)
        .load(path)
        .error(placeholder)
        .placeholder(placeholder)
        .thumbnail(
            Glide.with(this)
                .load(placeholder)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), CircleCrop())))
        )
        .transform(CenterCrop(), CircleCrop())//圆形
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

/**
 * Skipping the memory cache makes each call decode a new drawable from the resource instead of
 * reusing one held in memory.
 */
fun ImageView.loadAnim(res: Int) {
    Glide.with(this)
        .load(res)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.loadRes(res: Int) {
    Glide.with(this)
        .load(res)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}


// Plays a WebP/GIF animation once; loadState receives 1 on start and 2 on end.
fun ImageView.loadAnimWithCallback(url: Int?, loadState: ((Int) -> Unit)? = null) {
    // The scale type must be set before into(this): with no transformation set, Glide picks its
    // default fit from the view's scale type at that moment.
    this.scaleType = ImageView.ScaleType.FIT_CENTER
    Glide.with(this)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            // Returning false lets Glide go on with its normal failure handling on the target.
            // loadState is never called on failure, so a caller waiting for 2 gets nothing.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                return false
            }

            // This listener runs before the ImageView target receives the drawable and starts it,
            // so the callbacks below are registered before playback begins and the start event is
            // not missed.
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Any other drawable type, such as a static image, matches neither branch, and
                // loadState is never invoked.
                when (resource) {
                    is WebpDrawable -> {
                        resource.apply {
                            // A loop count of 1 makes the animation stop after one pass, which is
                            // what lets onAnimationEnd fire and report 2.
                            setLoopCount(1)
                            registerAnimationCallback(object : AnimationCallback() {
                                override fun onAnimationStart(drawable: Drawable) {
                                    super.onAnimationStart(drawable)
                                    loadState?.invoke(1)
                                }

                                override fun onAnimationEnd(drawable: Drawable) {
                                    super.onAnimationEnd(drawable)
                                    loadState?.invoke(2)
                                }
                            })
                        }
                    }
                    is GifDrawable -> {
                        // Same handling as the WebP branch, for GIF drawables.
                        resource.apply {
                            setLoopCount(1)
                            registerAnimationCallback(object : AnimationCallback() {
                                override fun onAnimationStart(drawable: Drawable) {
                                    super.onAnimationStart(drawable)
                                    loadState?.invoke(1)
                                }

                                override fun onAnimationEnd(drawable: Drawable) {
                                    super.onAnimationEnd(drawable)
                                    loadState?.invoke(2)
                                }
                            })
                        }
                    }
                }
                // Returning false hands the resource on to the target, which displays it and
                // starts the animation.
                return false
            }
        })
        .into(this)
}


/**
 * A larger radius gives a stronger blur. There is no placeholder or error drawable, so the view
 * keeps its current content until the result arrives.
 */
fun ImageView.loadImageBlurView(path: String?, radius: Int = 100) {
    Glide.with(this)
        .load(path)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply(bitmapTransform(BlurTransformation(radius)))
        .into(this)
}


fun ImageView.loadWithGray(url: String?) {
    // Because bitmapTransform sets a transformation, Glide applies no automatic crop, and the
    // view's CENTER_CROP scale type does the cropping when it draws.
    this.scaleType = ImageView.ScaleType.CENTER_CROP
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.default_place_holder)
        .error(R.drawable.default_place_holder)
        .apply(bitmapTransform(MultiTransformation(GrayscaleTransformation())))
        .into(this)
}
