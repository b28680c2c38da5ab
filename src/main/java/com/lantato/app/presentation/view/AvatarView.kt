/*
 * An image view that, when clicked, opens a popup menu offering a gallery pick or a camera shot,
 * and hands the chosen item to one of two callback properties the host sets. The camera item is
 * hidden unless the device has a camera, an app resolves the image-capture intent, and the fire_tv
 * feature is absent. loadAvatar shows a URL through Glide with a default placeholder, or the
 * default drawable directly when the URL is null. The callbacks go back to no-ops when the view is
 * detached.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.lantato.app.R

class AvatarView : AppCompatImageView {
    /**
     * Both callbacks default to no-ops, so a menu pick before the host assigns them does nothing.
     */
    var onChoosePhotoFromGalley: () -> Unit = {}
    var onTakePhotoWithCamera: () -> Unit = {}

    /**
     * Both constructors register the same listener, passing this view both as the anchor and as
     * the view whose callbacks fire.
     */
    constructor(context: Context) : super(context) {
        setOnClickListener { actView ->
            showImageSourceMenu(actView, this)
        }
    }

    constructor(context: Context, atts: AttributeSet) : super(context, atts) {
        setOnClickListener { actView ->
            showImageSourceMenu(actView, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the callbacks drops the host's lambdas, so a detached view no longer holds
        // whatever they capture.
        onChoosePhotoFromGalley = {}
        onTakePhotoWithCamera = {}
    }

    private fun showImageSourceMenu(view: View, imgAvatarView: View) {
        val popupMenu = PopupMenu(view.context, imgAvatarView)
        popupMenu.menuInflater.inflate(R.menu.menu_avatar, popupMenu.menu)

        // The camera option is only offered when a camera and a capture app exist, and never on Fire TV
        val isCameraAvailable = with(context.packageManager) {
            val hasCamera = hasSystemFeature(PackageManager.FEATURE_CAMERA)
            val hasCaptureApp = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .resolveActivity(this) != null
            val isAmazonFireTv = hasSystemFeature("amazon.hardware.fire_tv")

            return@with hasCamera && hasCaptureApp && !isAmazonFireTv
        }

        // The camera item stays in the menu but is hidden.
        popupMenu.menu.findItem(R.id.takePhoto).isVisible = isCameraAvailable
        popupMenu.setOnMenuItemClickListener { menuItem ->
            handleMenuItemClick(view, menuItem)
        }
        popupMenu.show()
    }

    /**
     * The cast holds because the listener only ever passes this view. Every item ID, known or not,
     * returns true and so counts as handled.
     */
    private fun handleMenuItemClick(imgAvatarView: View, it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.choosePhoto -> {
                (imgAvatarView as AvatarView).onChoosePhotoFromGalley()
                return true
            }
            R.id.takePhoto -> {
                (imgAvatarView as AvatarView).onTakePhotoWithCamera()
                return true
            }
        }
        return true
    }

    fun loadAvatar(avatarUrl: String?) {
        if (avatarUrl != null) {
            // Glide ties the request to this view; DownsampleStrategy.NONE keeps the source size,
            // and centerCrop fills the bounds.
            Glide.with(this)
                .load(avatarUrl)
                .apply(RequestOptions().centerCrop().downsample(DownsampleStrategy.NONE))
                .placeholder(R.drawable.def_pic_user_avatar)
                .into(this)
        } else {
            setImageDrawable(context.getDrawable(R.drawable.def_pic_user_avatar))
        }
    }


}
