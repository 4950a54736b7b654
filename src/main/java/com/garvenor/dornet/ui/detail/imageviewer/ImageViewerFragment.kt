/*
 * Shows one remote image in a zoomable view inside the pager of ImageViewerActivity. newInstance
 * stores the URL in the fragment arguments, and onViewCreated looks up the image and progress
 * views before it starts the load. A Glide listener then hides the progress bar when the request
 * ends, whether it succeeds or fails. Both views must be found before loadImage runs, because it
 * dereferences them with !!.
 */
package com.garvenor.dornet.ui.detail.imageviewer

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.resources.ResourceIds
import app.resources.ResourceIdsFirst
import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource

class ImageViewerFragment : Fragment() {

    companion object {
        /**
         * A null URL is stored as it is, and loadImage reads it back as the empty default, so no
         * request is made.
         */
        fun newInstance(imageUrl: String?): ImageViewerFragment {
            return ImageViewerFragment().apply {
                arguments = Bundle().apply {
                    putString("image_url", imageUrl)
                }
            }
        }
    }

    private var imageView: GestureImageView? = null
    /**
     * Other classes can read it, but it is assigned only in onViewCreated.
     */
    var progressBar: ProgressBar? = null
        private set
    

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ResourceIdsFirst.image_viewer_item_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        imageView = view.findViewById(ResourceIds.ivPage)
        progressBar = view.findViewById(ResourceIds.progressLoad)
        
        loadImage()
    }

    protected fun loadImage() {
        val imageUrl = arguments!!.getString("image_url", "")!!
        // With no URL, the progress bar keeps its layout state and nothing is loaded.
        if (imageUrl.isEmpty()) return

        // Show progress
        progressBar!!.visibility = View.VISIBLE

        // Settings for photo-view
        imageView!!.controller.enableScrollInViewPager((activity as ImageViewerActivity?)!!.getViewPager())

        // The disk cache keeps both the source image and transformed images, and each listener
        // callback returns false so Glide still sets the image or the error on the target as
        // usual.
        Glide.with(activity!!)
            .load(imageUrl)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    progressBar!!.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    progressBar!!.visibility = View.GONE
                    return false
                }
            })
            .into(imageView!!)
    }
}
