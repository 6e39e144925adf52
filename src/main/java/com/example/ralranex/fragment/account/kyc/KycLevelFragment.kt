/*
 * Shows one KYC level's list of verification records and lets the user pick a JPEG or PNG image
 * for each row, upload it, and then submit the level. The records come from a KycViewModel scoped
 * to the parent fragment and are chosen by the level argument; this fragment and the adapter read
 * the same list object. An upload click stores the row position, checks photo permission and opens
 * the document picker. The picker result uploads the file and marks the row. A successful upload
 * recomputes the submit button, and a successful submit refetches the records and redraws the
 * adapter.
 */
package com.example.ralranex.fragment.account.kyc

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.adapter.account.kyc.KycLevelAdapter
import com.example.ralranex.dataObject.account.kyc.KycVerifyRecord
import com.example.ralranex.dataObject.account.kyc.KycVerifyStatus
import com.example.ralranex.databinding.DialogImageBinding
import com.example.ralranex.databinding.FragmentKycLevelBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.toPx
import com.example.ralranex.tools.API_SERVICE_ICON
import com.example.ralranex.tools.ClickUtils
import com.example.ralranex.tools.PermissionUtils
import com.example.ralranex.viewModel.account.kyc.KycViewModel

class KycLevelFragment : BaseFragment() {
    private var _binding: FragmentKycLevelBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so the level lists and stored upload data outlive this
     * fragment's view.
     */
    private val viewModel: KycViewModel by viewModels({ requireParentFragment() })
    /**
     * Defaults to 1; only 2 selects a different list.
     */
    private var kycLevel: Int = 1
    /**
     * Assigned in onViewCreated before setupRV runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var levelDataList: List<KycVerifyRecord>
    /**
     * Row waiting for an image pick, set by onUploadClicked and read when the picker returns;
     * while it is null, a picker result is ignored.
     */
    private var currentUploadPosition: Int? = null
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    private var resultLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered here because registerForActivityResult must be called
        // before the fragment is started.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                // On denial the picker is not opened, so the user has to tap upload again.
                Toast.makeText(requireContext(), getString(R.string.general_permission_requested_message), Toast.LENGTH_SHORT).show()
            }
        }

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { uri: Uri? ->
            uri?.toString()?.takeIf { it.isNotEmpty() }?.let {
                binding.rv.adapter.let {
                    if (it != null && it is KycLevelAdapter) {
                        currentUploadPosition?.let { position ->
                            uploadFile(uri, position)
                            // Marks the row at once, before the upload finishes; on success,
                            // setupUploadedImage stores the data and marks it again.
                            it.setUploadedImage(position)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKycLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the key is missing, getInt returns 0, which the when below treats as level 1.
        kycLevel = arguments?.getInt(ARG_KYC_LEVEL) ?: 1
        binding.actvNote.text = arguments?.getString(ARG_LEVEL_DESC)

        // Any value other than 2, for example 0 or 3, uses level1List.
        levelDataList = when (kycLevel) {
            1 -> viewModel.level1List
            2 -> viewModel.level2List
            else -> viewModel.level1List
        }

        setupRV()
        setUpListener()
    }

    private fun setupRV() {
        binding.rv.adapter = KycLevelAdapter(
            levelDataList, object : KycLevelAdapter.Listener {
                override fun onUploadClicked(position: Int) {
                    currentUploadPosition = position
                    // The gallery opens only when this check returns true; otherwise the stored
                    // position waits for a later tap.
                    if (PermissionUtils(requireContext(), requestPermissionLauncher).checkAccessPhotosAndVideoPermissions()) {
                        openGallery()
                    }
                }

                override fun onFailCheckClicked(position: Int) {
                    showUploadFailImage(position)
                }
            }
        )

        binding.rv.addItemDecoration(
            ItemDecoration(
                spacing = 8.toPx(),
            )
        )
    }

    private fun uploadFile(uri: Uri, position: Int) {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; each
        // upload adds its own observer.
        viewModel.uploadFile(requireContext(), uri).observe(viewLifecycleOwner) { result ->
            handleApiResult(
                result = result,
                onSuccess = { data ->
                    setupUploadedImage(uri, data, position)
                    updateSubmitButtonState()
                }
            )
        }
    }

    private fun setUpListener() {
        with(ClickUtils) {
            binding.actvSubmit.setOnSingleClickListener {
                // Each tap starts a new request and observer for the current kycLevel.
                viewModel.submitKyc(kycLevel).observe(viewLifecycleOwner) { result ->
                    handleApiResult(
                        result = result,
                        onSuccess = { refreshAfterSubmit() }
                    )
                }
            }
        }
    }

    private fun openGallery() {
        // The MIME types limit the picker to JPEG and PNG files.
        resultLauncher!!.launch(arrayOf("image/jpeg", "image/png"))
    }

    private fun setupUploadedImage(uri: Uri, upLoadedImageId: Int?, position: Int) {
        // Stores the picked uri and the id returned by the server, which may be null, under this
        // level and row in the shared ViewModel.
        viewModel.setUploadedImageData(kycLevel, uri, upLoadedImageId, position)
        binding.rv.adapter.let {
            if (it != null && it is KycLevelAdapter) {
                it.setUploadedImage(position)
            }
        }
    }

    fun refreshAfterSubmit() {
        viewModel.fetchKycRecordList(true).observe(viewLifecycleOwner) { result ->
            handleApiResult(
                result,
                onSuccess = { _ ->
                    binding.rv.adapter?.let { adapter ->
                        if (adapter is KycLevelAdapter) {
                            // The whole list is redrawn, because the refetch may change any row's
                            // status.
                            adapter.notifyDataSetChanged()
                        }
                    }
                    updateSubmitButtonState()
                }
            )
        }
    }

    /**
     * The button is enabled only if at least one row has status null or DECLINED and every such
     * row has a localImgUri. Example: [null with uri, DECLINED without uri] gives false; [other
     * status, null with uri] gives true; rows that all have other statuses give false.
     */
    private fun updateSubmitButtonState() {
        var isSubmitButtonEnable = false
        for (data in levelDataList) {
            // If KYC is incomplete and still uploading, disable button
            if (data.status == null || data.status == KycVerifyStatus.DECLINED) {
                if (data.localImgUri == null) {
                    isSubmitButtonEnable = false
                    break
                }
                isSubmitButtonEnable = true
            }
        }

        binding.actvSubmit.isEnabled = isSubmitButtonEnable
    }

    private fun showUploadFailImage(position: Int) {
        // The dialog shows the rejected image for that row, loaded from API_SERVICE_ICON plus the
        // record's imageUrl. A touch outside does not close it; the close icon does.
        val dialog = AlertDialog.Builder(requireContext(), R.style.MessageDialog).create()
        val inflater = LayoutInflater.from(requireContext())
        val bindingDialog: DialogImageBinding = DialogImageBinding.inflate(inflater, null, false)

        bindingDialog.acivCloseIcon.setOnClickListener {
            dialog.dismiss()
        }

        Glide.with(requireContext())
            .load(API_SERVICE_ICON + levelDataList[position].imageUrl)
            .into(bindingDialog.acivUploadedFailPhoto)

        dialog.setView(bindingDialog.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    companion object {
        private const val ARG_KYC_LEVEL = "KycLevel"
        private const val ARG_LEVEL_DESC = "levelDesc"

        /**
         * Values are passed through arguments so they survive recreation of the fragment;
         * onViewCreated reads them back.
         */
        fun newInstance(kycLevel: Int, levelDesc: String?): KycLevelFragment {
            return KycLevelFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KYC_LEVEL, kycLevel)
                    putString(ARG_LEVEL_DESC, levelDesc)
                }
            }
        }
    }
}
