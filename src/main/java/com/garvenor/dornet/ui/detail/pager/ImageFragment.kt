/*
 * Shows one photo as a pager page and opens ImageViewerActivity with the whole URL list when the
 * photo is tapped. newInstance stores the Photo and the list in the arguments. Once the view
 * exists, initViews reads them back, loads the photo into the image view with Glide and sets the
 * click listener.
 */
package com.garvenor.dornet.ui.detail.pager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garvenor.dornet.GlideApp
import com.garvenor.dornet.R
import com.garvenor.dornet.data.api.model.Photo
import com.garvenor.dornet.ui.detail.imageviewer.ImageViewerActivity
import java.io.Serializable
import java.util.ArrayList

class ImageFragment : Fragment() {

    companion object {
        private const val EXTRA_PHOTO = "extra-photo"
        private const val EXTRA_LIST = "extra-list"

        fun newInstance(photo: Photo, list: ArrayList<String>): ImageFragment {
            val fragment = ImageFragment()

            val bundle = Bundle()
            bundle.putSerializable(EXTRA_PHOTO, photo)
            bundle.putStringArrayList(EXTRA_LIST, list)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Throws NullPointerException when the arguments or the photo entry are missing, so the
        // fragment has to be built through newInstance.
        val photo = (arguments?.getSerializable(EXTRA_PHOTO) ?: throw NullPointerException("null cannot be cast to non-null type com.garvenor.dornet.data.api.model.Photo")) as Photo

        GlideApp.with(activity!!)
                .load(photo.url)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(requireView().findViewById<ImageView>(R.id.image))

        requireView().findViewById<ImageView>(R.id.image)
                .setOnClickListener {
                    // An empty URL turns the tap into a no-op, so no viewer opens for a photo
                    // without an address.
                    if (photo.url != "") {
                        val intent = Intent(activity, ImageViewerActivity::class.java).apply {
                            // The list is cast to Serializable so that putExtra stores it as a
                            // Serializable extra; the value is null if the arguments lack it.
                            putExtra("list_of_urls", arguments?.getStringArrayList(EXTRA_LIST) as Serializable?)
                        }
                        startActivity(intent)
                    }
                }
    }
}
