/*
 * Shows a back-camera preview and, when the floating button is tapped, captures one image,
 * discards it and navigates onward. onViewCreated checks the camera permission and either starts
 * the camera at once or asks for permission first. startCamera waits on the main thread for the
 * ProcessCameraProvider future, then binds the preview and capture use cases to this fragment's
 * lifecycle. imageCapture is set only once that binding step runs, so taps before then do nothing.
 * Capture callbacks run on cameraExecutor, and navigation moves back to the main dispatcher behind
 * the isNavigating guard.
 */
package com.garvenor.dornet.ui.signup

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.nav.args.SignInCarInfoDirections
import com.google.common.util.concurrent.ListenableFuture
import app.ui.binding.CameraPreviewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources.NavActions
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : Fragment() {

    /**
     * Single-thread executor that runs capture callbacks; it is created in onViewCreated and shut
     * down in onDestroyView, so each new view gets a fresh one.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null until bindCameraUseCases runs; takePhoto returns early while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * The first navigateToSuccess call sets this, so later successful captures do not navigate a
     * second time; it is reset when a new view is created.
     */
    private var isNavigating = false
    companion object

    private var _binding: CameraPreviewBinding? = null
    /**
     * Throws if read before onCreateView has set _binding or after onDestroyView has cleared it.
     */
    private val binding: CameraPreviewBinding
        get() = _binding!!

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun onTakePhotoButtonClick(v: View) {
        takePhoto()
    }

    private fun requestCameraPermission() {
        // The callback only forwards the granted flag; on a denial the camera is never started and
        // the button stays inert because imageCapture remains null.
        val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            onPermissionResult(isGranted)
        }
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startCamera()
        }
    }

    private fun startCamera() {
        // getInstance returns a future; the listener runs bindCameraUseCases on the main executor
        // once the future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        cameraProviderFuture.addListener(
            { bindCameraUseCases(cameraProviderFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<*>) {
        // The view may be gone (its binding cleared) before the provider is ready.
        if (_binding == null) return
        // The future has already completed when the listener fires, so get() returns without
        // blocking; the cast is needed because the parameter is typed ListenableFuture<*>.
        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
        val previewUseCase = Preview.Builder().build().apply {
            setSurfaceProvider(binding.previewView.surfaceProvider)
        }

        imageCapture = ImageCapture.Builder().build()

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        try {
            // Clearing earlier bindings first, for example from a previous view of this fragment,
            // keeps the provider from holding duplicate use cases.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase, imageCapture)
        } catch (e: Exception) {
            // Binding errors are only logged, so the preview stays blank and no capture is
            // possible.
            Log.e("CameraFragment", "Use case binding failed", e)
        }
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return

        // The in-memory callback variant hands over an ImageProxy on cameraExecutor rather than
        // writing a file.
        imageCapture.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                super.onCaptureSuccess(image)
                // The image is closed without its pixels being read, which returns its buffer to
                // the camera pipeline; a successful capture on its own is what triggers
                // navigation.
                image.close()
                navigateToSuccess()
            }

            override fun onError(exception: ImageCaptureException) {
                // A failure is only logged, and the user can tap again.
                Log.e("CameraFragment", "Photo capture failed", exception)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CameraPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (hasCameraPermission()) {
            startCamera()
        } else {
            requestCameraPermission()
        }

        // Only takePhoto, after a button tap, and onDestroyView read this, so creating it after
        // startCamera is not too late.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Resets the guard so that, when this fragment gets a new view (for example after
        // returning from the back stack), it can navigate again.
        isNavigating = false
        binding.floatingButton.setOnClickListener { v -> onTakePhotoButtonClick(v) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // shutdown lets a queued callback finish but accepts no new tasks.
        cameraExecutor.shutdown()
        _binding = null
    }

    fun navigateToSuccess() {
        // onCaptureSuccess runs on cameraExecutor, so launching on Main keeps both the guard
        // check-and-set and the navigate call on the main thread; lifecycleScope drops the work if
        // the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            if (isNavigating) return@launch
            isNavigating = true
            try {
                // navigate throws if this action cannot be reached from the current destination;
                // the catch then uses the global action instead.
                findNavController().navigate(SignInCarInfoDirections.toSignInCarInfo())
            } catch (e: Exception) {
                // Запасной маршрут через глобальное действие
                findNavController().navigate(NavActions.actionGlobalStsSuccessFragment3())
            }
        }
    }
}
