/*
 * Shows a back-camera preview, takes one photo when the button is pressed, and hands the photo
 * back to the caller as a Base64 fragment result before going back. On view creation it checks the
 * camera permission. If granted it starts the camera at once; otherwise it asks for permission and
 * starts the camera only on a grant. startCamera fills imageCapture, and takePhoto does nothing
 * until that field is set. The capture callback runs on a single-thread executor that is created
 * in onViewCreated and shut down in onDestroyView, so all UI work from it is posted back to the
 * main thread.
 */
package com.garvenor.dornet.ui.mainScreens.driver.profile.moveVehicle

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.garvenor.dornet.ui.viewmodels.CarViewModel
import app.ui.binding.CameraPreviewBinding
import app.util.Logger
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MoveVehicleCameraFragment : Fragment() {

    // Scoped to the host activity
    private val viewModel:CarViewModel by viewModels({ requireActivity() })
    private var binding: CameraPreviewBinding? = null
    /**
     * Throws if called while binding is null.
     */
    private fun getBinding() = binding!!
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Stays null until the camera provider listener in startCamera has run.
     */
    private var imageCapture: ImageCapture? = null

    companion object

    private fun hasCameraPermission(): Boolean {
        return ContextCompat
            .checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A denial leaves the preview empty with no further prompt.
     */
    private fun requestCameraPermission(){
        val requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission())
            { isGranted: Boolean ->
                if (isGranted) {
                    startCamera()
                }
            }
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        // The listener runs on the main thread once the provider is ready, so it can touch the
        // preview view.
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().apply {
                    setSurfaceProvider(getBinding().previewView.surfaceProvider)
                }
                val imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
               this.imageCapture = imageCapture
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    // Unbinding first keeps a second startCamera call from binding the same use
                    // cases twice.
                    cameraProvider.unbindAll()
                    // Bound to the fragment's own lifecycle, so the camera stops and resumes with
                    // the fragment.
                    cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                } catch (exc: Exception) {
                    Log.e("CameraActivity", "Use case binding failed", exc)
                }
            }, ContextCompat.getMainExecutor(requireActivity())
        )
    }

    private fun takePhoto() {
        try {
        imageCapture?.let {
                // Disabled so a second press cannot start another capture. Only onError enables it
                // again, because success leaves the screen.
                getBinding().floatingButton.isEnabled = false
                // The callback runs on cameraExecutor, not the main thread.
                it.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback(){

                    override fun onCaptureSuccess(image: ImageProxy) {
                        super.onCaptureSuccess(image)
                        val bitmapImage = image.toBitmap()
                        val output = ByteArrayOutputStream()
                        // Quality 10 on the 0–100 scale keeps the encoded string small at the cost
                        // of image detail.
                        bitmapImage.compress(Bitmap.CompressFormat.WEBP,10,output)
                        // URL_SAFE uses '-' and '_' in place of '+' and '/'. Without NO_WRAP the
                        // output still contains line breaks.
                        val base64String = Base64.encodeToString(output.toByteArray(), Base64.URL_SAFE)
                        if(isAdded){
                            requireActivity().runOnUiThread {
                                val bundle = Bundle()
                                bundle.putString("extra_photo_base64",base64String)
                                // The same string serves as both the request key and the bundle
                                // key, so the receiver must read "extra_photo_base64" from the
                                // bundle.
                                setFragmentResult("extra_photo_base64",bundle)
                            }
                        }
                        // The ImageProxy must be closed to return its buffer to CameraX.
                        image.close()
                        // Posted after the result post, so the main thread delivers the result
                        // before going back.
                        if(isAdded){
                            requireActivity().runOnUiThread {
                                requireActivity().onBackPressed()
                            }
                        }
                    }

                    override fun onError(exception: ImageCaptureException) {
                        super.onError(exception)
                        if(isAdded){
                            requireActivity().runOnUiThread {
                                binding?.floatingButton?.isEnabled = true
                            }
                        }
                    }
                })
            }
        }catch (e:IllegalStateException){
            Logger.logError("PHOTO", e::class.java.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CameraPreviewBinding.inflate(inflater,container,false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasCameraPermission()) {
            startCamera()
        } else {
            requestCameraPermission()
        }
        // Created after startCamera is called; this works because the executor is first used only
        // when the button is pressed.
        cameraExecutor = Executors.newSingleThreadExecutor()
        getBinding().floatingButton.setOnClickListener {
            takePhoto()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // shutdown lets an already-queued capture callback finish but accepts no new ones.
        cameraExecutor.shutdown()
    }


}
