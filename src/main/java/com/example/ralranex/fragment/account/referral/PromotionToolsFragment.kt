/*
 * Lets the user build a promotional picture for a referral link and save it. The picture combines
 * a QR code from the view model, a background taken from two bundled images or the gallery, and
 * text typed into an input, and it is saved as a JPEG in Downloads. onCreate stores the link in
 * the view model and registers two launchers, one for permission requests and one for picking
 * content. The gallery and save clicks first pass version-dependent permission checks, then call
 * openGallery or savePicture. Launcher results arrive asynchronously, so the picker callback reads
 * _binding, because the view may already be gone.
 */
package com.example.ralranex.fragment.account.referral

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.example.ralranex.R
import com.example.ralranex.component.OutlinedTextInput
import com.example.ralranex.databinding.FragmentPromotionToolsBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.viewModel.account.referral.PromotionToolsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

@AndroidEntryPoint
class PromotionToolsFragment : Hilt_PromotionToolsFragment() {

    companion object {
        /**
         * Shared by newInstance and onCreate, which must agree on this key.
         */
        private const val ARG_KEY_REFERRAL_LINK = "arg_key_referral_link"

        fun newInstance(referralLink: String): PromotionToolsFragment {
            return PromotionToolsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_REFERRAL_LINK, referralLink)
                }
            }
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so the view model and its referralLink survive
     * configuration changes.
     */
    private val viewModel: PromotionToolsViewModel by viewModels()

    private var _binding: FragmentPromotionToolsBinding? = null
    private val binding: FragmentPromotionToolsBinding get() = _binding!!

    /**
     * A single launcher serves READ_MEDIA_IMAGES, READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE. Its callback cannot tell which was asked for, and a grant does
     * nothing further; the gallery or save runs on the user's next tap, when the check passes.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private var resultLauncher: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument becomes an empty link rather than null.
        viewModel.referralLink = arguments?.getString(ARG_KEY_REFERRAL_LINK) ?: ""

        // Initialize the permission launcher
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                // Permission denied, show a Toast message
                Toast.makeText(requireContext(), getString(R.string.general_permission_requested_message), Toast.LENGTH_SHORT).show()
            }
        }

        // Initialize the result launcher
        resultLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            uri?.let {
                // A cancelled picker delivers null, which the let above skips; this check also
                // drops a URI whose string form is empty.
                if (it.toString().isNotEmpty()) {
                    // Show the selected photo if the view still exists
                    _binding?.acivSelectedPhoto?.setImageURI(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromotionToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        setupToolbar(binding.toolbar)

        setupViews()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        val binding = binding

        // generateQRCode may return null, and the QR view then keeps whatever the layout gave it.
        viewModel.generateQRCode()?.let {
            binding.acivQrCode.setImageBitmap(it)
        }

        // Copies the input into actvInputtedText on every change.
        binding.otiInputText.setListener(object : OutlinedTextInput.Listener {
            override fun onTextChanged(text: CharSequence?) {
                binding.actvInputtedText.text = text.toString()
            }
        })
    }

    private fun setupClickListeners() {
        val binding = binding

        binding.mcvDefaultPhotoOne.setOnClickListener {
            binding.acivSelectedPhoto.setImageResource(R.drawable.referral_default_1)
        }

        binding.mcvDefaultPhotoTwo.setOnClickListener {
            binding.acivSelectedPhoto.setImageResource(R.drawable.referral_default_2)
        }

        binding.mcvSelectPhoto.setOnClickListener {
            checkPermissionsAndOpenGallery()
        }

        binding.actvSavePicture.setOnClickListener {
            requestStoragePermissions()
        }
    }

    private fun checkPermissionsAndOpenGallery() {
        // The API 33 check must come first because an API 33 device also passes the Q check. The Q
        // branch and the older branch do the same thing, checking and requesting
        // READ_EXTERNAL_STORAGE.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // Android 13 and above
                if (hasReadMediaImagesPermission()) {
                    // Permission is granted
                    openGallery()
                } else {
                    requestReadMediaImagesPermission()
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // Android 10 to 12
                if (hasReadStoragePermission()) {
                    // Permission is granted
                    openGallery()
                } else {
                    requestReadStoragePermission()
                }
            }
            else -> {
                // Android 9 and below
                if (!hasReadStoragePermission()) {
                    requestReadStoragePermission()
                } else {
                    // Permission is granted
                    openGallery()
                }
            }
        }
    }

    private fun hasReadStoragePermission(): Boolean {
        // Above API 32 this reports granted without checking: Android 13 and above gate the
        // gallery on READ_MEDIA_IMAGES instead.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestReadStoragePermission() {
        // Launch the permission request
        requestPermissionLauncher!!.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun hasReadMediaImagesPermission(): Boolean {
        // READ_MEDIA_IMAGES does not exist below API 33, so older releases report it as granted.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestReadMediaImagesPermission() {
        // Launch the permission request
        requestPermissionLauncher!!.launch(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun openGallery() {
        // Open the gallery
        resultLauncher!!.launch("image/*") // Use "image/*" for all images
    }

    private fun requestStoragePermissions() {
        // On API 33 and above, saving starts without any permission check. Below that,
        // WRITE_EXTERNAL_STORAGE is checked first and requested when it is missing.
        when {
            // WRITE_EXTERNAL_STORAGE is not requested on Android 13 and above
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                savePicture()
            }
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Permission is already granted
                savePicture()
            }
            else -> {
                // Request permission using the launcher
                requestPermissionLauncher!!.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun savePicture() {
        // Returns quietly when the view has already been destroyed.
        val binding = _binding ?: return

        val clPhoto = binding.clPhoto ?: return
        // The bitmap takes the measured size of the laid-out clPhoto. For example, a 1080×1350
        // view gives an ARGB_8888 bitmap of 1080×1350×4 = 5,832,000 bytes.
        val bitmap = Bitmap.createBitmap(clPhoto.measuredWidth, clPhoto.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Renders clPhoto and its children onto the bitmap, so the saved image matches what is on
        // screen.
        clPhoto.draw(canvas)

        val downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The millisecond timestamp in the name keeps successive saves from overwriting each
        // other.
        val imageFile = File(downloadsDirectory, "image_${System.currentTimeMillis()}.jpg")

        try {
            // use closes the stream even if compress throws. Quality 100 is the highest JPEG
            // setting.
            FileOutputStream(imageFile).use { outputStream: OutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }

            // Show a success message
            dialogHelper.showSuccessMessage(
                requireContext(),
                message = "Picture saved"
            )
        } catch (e: Exception) {
            // Any exception while writing the file or showing the success message is logged and
            // reported to the user with a toast.
            e.printStackTrace()
            Toast.makeText(requireContext(), "Failed to download image", Toast.LENGTH_SHORT).show()
        }
    }

}
