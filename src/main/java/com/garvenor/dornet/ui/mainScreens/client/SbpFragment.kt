/*
 * Shows a payment summary and its QR code. onViewCreated fills text views from the navigation
 * arguments and asks the activity-scoped SbpViewModel to request a payment, using a token read
 * from Paper storage. Each qrCode emission is cast to QrCodeReady, its Base64 image replaces the
 * content layout, and the secondary button opens its link. Views are reached through the binding
 * inflated in onCreateView.
 */
package com.garvenor.dornet.ui.mainScreens.client

import androidx.fragment.app.viewModels
import app.clientaccess.user.SbpFragmentArgs
import app.ui.binding.DetailScrollBinding
import io.paperdb.Paper
import app.util.setGone
import app.util.setVisible

class SbpFragment : androidx.fragment.app.Fragment() {


    //region parameters

    //parameters
    private var _binding: DetailScrollBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Lazily parses the navigation arguments on first access and throws IllegalStateException when
     * the fragment was given none.
     */
    private val mainViewModel: SbpFragmentArgs by androidx.navigation.NavArgsLazy(SbpFragmentArgs::class) { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }

    /**
     * Scoped to the activity, so its qrCode state is shared with the activity's other fragments.
     */
    private val sbpViewModel: com.garvenor.dornet.ui.viewmodels.SbpViewModel by viewModels(ownerProducer = { requireActivity() })

    //endregion end

    private fun showQrCode(base64: String) {
        binding.image2.setVisible()
        val imageBytes = android.util.Base64.decode(base64, 0)
        // BitmapFactory returns null for bytes that are not a decodable image, which leaves the
        // image view empty.
        val decodedImage = android.graphics.BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        binding.image2.setImageBitmap(decodedImage)

        binding.contentLayout.setGone()
    }

    //region Create

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?
    ): android.view.View {

        _binding = DetailScrollBinding.inflate(inflater, container, false)

        return binding.root
    }

    //endregion end

    //region Events

    private fun bindPaymentState(qr: com.garvenor.dornet.ui.viewmodels.SbpViewModel.Companion.QrCodeReady) {

        // Set again on each emission, so the button opens the link of the latest QR result.
        binding.secondaryButton.setOnClickListener { openPaymentLink(qr) }

        showQrCode(qr.image)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region parameters init

        binding.textFive.text = "${mainViewModel.sum ?: "0"} ₽"
        binding.textFour.text = mainViewModel.documentName
        binding.textThree.text = mainViewModel.clientName

        // Runs on every onViewCreated, so recreating the view requests a new payment; a missing
        // sum is sent as "0", as in the "0 ₽" label.
        sbpViewModel.requestPayment(mainViewModel.contractId, mainViewModel.sum ?: "0",
            (Paper.book().read<String>("token") ?: "YOUR_DEFAULT_TOKEN")
        )

        //region init

        binding.primaryButton.setOnClickListener { onBackPressedClick(it) }
        binding.image1.setOnClickListener { onCloseClick(it) }

        //endregion end

        //endregion end

        //region ObserveContent

        sbpViewModel.qrCode.observe(viewLifecycleOwner){ bindPaymentState(it as com.garvenor.dornet.ui.viewmodels.SbpViewModel.Companion.QrCodeReady)}

        //endregion end
    }

    private fun onBackPressedClick(view: android.view.View) {
        requireActivity().onBackPressed()
    }

    private fun onCloseClick(view: android.view.View) {
        requireActivity().onBackPressed()
    }

    private fun openPaymentLink(qr: com.garvenor.dornet.ui.viewmodels.SbpViewModel.Companion.QrCodeReady) {
        val openLink = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(qr.link))
        startActivity(openLink)
    }


    //endregion end
}
