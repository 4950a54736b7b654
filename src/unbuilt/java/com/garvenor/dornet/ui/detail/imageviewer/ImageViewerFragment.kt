package com.garvenor.dornet.ui.detail.imageviewer

import F2.e_2
import G2.h_2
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
import com.bumptech.glide.b_2
import com.bumptech.glide.load.engine.GlideException
import o2.a_2

class ImageViewerFragment : Fragment() {

    companion object {
        /**
         * Stores the url under the "image_url" key that loadImage reads back. A null url is
         * accepted and leaves the page blank.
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
        
        // Runs after both views are looked up, because loadImage dereferences progressBar and
        // imageView.
        loadImage()
    }

    protected fun loadImage() {
        // A missing key or a stored null both yield the "" default, so the page returns early with
        // no progress shown.
        val imageUrl = arguments!!.getString("image_url", "")!!
        if (imageUrl.isEmpty()) return

        // Show progress
        progressBar!!.visibility = View.VISIBLE

        // Settings for photo-view
        imageView!!.controller.Y((activity as ImageViewerActivity?)!!.vpImages)

        b_2.u(activity!!)
            .t(imageUrl)
            .i(q2.a_2.a)
            .H0(object : `e_2`<Drawable> {
                // Both callbacks hide the progress bar, so it never stays visible once the load
                // ends, whether it succeeded or failed.
                override fun a(e: GlideException?, model: Any, target: h_2<Drawable>, isFirstResource: Boolean): Boolean {
                    progressBar!!.visibility = View.GONE
                    return false
                }

                override fun b(resource: Drawable?, model: Any, target: h_2<Drawable>, dataSource: a_2, isFirstResource: Boolean): Boolean {
                    progressBar!!.visibility = View.GONE
                    return false
                }
            })
            .F0(imageView!!)
    }
}
