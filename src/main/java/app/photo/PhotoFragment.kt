/*
 * Shows one photo in a pager page. newInstance stores the photo and a list of URL strings in the
 * arguments bundle. onViewCreated then loads the photo into the bound image with Glide, and a tap
 * opens a full-screen viewer with the stored list.
 */
package app.photo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ImageFrameBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garvenor.dornet.data.api.model.Photo
import com.garvenor.dornet.ui.detail.imageviewer.ImageViewerActivity
import app.resources.DrawableIds

class PhotoFragment : Fragment() {

    private var _binding: ImageFrameBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, while _binding is null.
     */
    private val binding get() = _binding!!

    companion object Factory {
        fun newInstance(photo: Photo, list: ArrayList<String>) =
                PhotoFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("extra-photo", photo)
                        putStringArrayList("extra-list", list)
                    }
                }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ImageFrameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPhoto()
    }

    private fun bindPhoto() {
        // The cast throws if the fragment was not built through newInstance, because the arguments
        // then hold no photo.
        val photo = arguments?.getSerializable("extra-photo") as Photo

        Glide.with(requireActivity())
                .load(photo.url)
                .placeholder(DrawableIds.defaultPhoto)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(binding.image)
        binding.image.setOnClickListener {
            // Opens the full-screen viewer only when the photo has a URL
            if (photo.url.isNotEmpty()) {
                val intent = Intent(activity, ImageViewerActivity::class.java)
                // Passes the whole list given to newInstance, not just this photo's URL.
                intent.putExtra("list_of_urls", arguments?.getStringArrayList("extra-list"))
                startActivity(intent)
            }
        }
    }

}
