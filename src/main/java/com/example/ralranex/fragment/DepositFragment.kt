package com.example.ralranex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.example.ralranex.R
import com.example.ralranex.databinding.FragmentDepositBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.toPx
import com.example.ralranex.viewModel.DepositViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs

@AndroidEntryPoint
class DepositFragment : BaseFragment() {

    companion object {
        fun newInstance() = DepositFragment()
    }

    private var _binding: FragmentDepositBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: DepositViewModel by viewModels()

    enum class ViewType {
        CRYPTO, OTHERS, PENDING_DEPOSIT,
    }

    /**
     * Starts as OTHERS, so picked images go to the main upload area until the view type changes.
     */
    private var currentViewType = ViewType.OTHERS
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var resultLauncher: ActivityResultLauncher<String>

    private var addWalletAccountDialog: AlertDialog? = null
    private var deleteWalletAccountDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cleverTapDefaultInstance?.pushEvent("Visit Deposit Page")

        // Both launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started.
        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted: Boolean ->
                if (!isGranted) {
                    // A denied permission only shows a message; no retry is made here.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.general_permission_requested_message),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

        // Shows the picked image in the upload area of the current view and keeps it for upload
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.GetContent(),
            ) {
                // A cancelled pick delivers a null Uri, so nothing is shown or stored.
                if (it?.toString()?.isNotEmpty() == true) {
                    // The picker result can arrive after the view is destroyed; the null-safe
                    // binding then skips the update instead of throwing.
                    _binding?.apply {
                        // The pending-deposit layout has its own upload area, so the current view
                        // type picks which ImageView receives the image.
                        if (currentViewType == ViewType.PENDING_DEPOSIT) {
                            clDepositPendingInfo.apply {
                                acivPendingUploadDepositInfoTipsPic.visibility = View.GONE
                                actvPendingUploadDepositInfoTips.visibility = View.GONE
                                acivPendingUploadDepositInfoPhoto.setImageURI(it)
                            }
                            // The drawable is read after setImageURI so the view model gets the
                            // picked image, not the placeholder.
                            viewModel.setUploadFileBitmap(
                                clDepositPendingInfo.acivPendingUploadDepositInfoPhoto.drawable
                            )
                        } else {
                            acivUploadDepositInfoTipsPic.visibility = View.GONE
                            actvUploadDepositInfoTips.visibility = View.GONE
                            acivUploadDepositInfoPhoto.setImageURI(it)
                            viewModel.setUploadFileBitmap(acivUploadDepositInfoPhoto.drawable)
                        }
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDepositBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        setupRVItemDecorations()
        setupDepositWalletVP2()
        setupClickListeners()
        setupObservers()

        // Observers are attached before fetching so the fetched data is rendered.
        viewModel.fetchEssentialData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // lives on.
        _binding = null
    }

    private fun setupClickListeners() {
        binding.apply {
            mcvUploadDepositInfoContainer.setOnSingleClickListener { checkPermissionsAndOpenGallery() }

            actvUploadDepositInfo.setOnSingleClickListener({
                // With no current currency the lock balance check is skipped silently.
                viewModel.userCurrencyLiveData.value?.findCurrentCurrency()?.let { currentCurrency ->
                    viewModel.checkCurrencyHasEnoughLockBalance(currentCurrency)
                }
            })

            bwiRenewExchangeRate.apply {
                setClickListener {
                    fetchCryptoExchangeRate()
                }
            }

            actvDeposit.setOnSingleClickListener { deposit() }

            clDepositPendingInfo.also { it ->
                it.actvPendingContactCs.setOnSingleClickListener { contactCustomerService() }

                it.mcvPendingUploadDepositInfoContainer.setOnSingleClickListener { checkPermissionsAndOpenGallery() }

                it.actvPendingUploadDepositInfo.setOnSingleClickListener(
                    {
                        viewModel.pendingDepositResultLiveData.value?.let {
                            // Without a request number there is nothing to attach the photo to, so
                            // the click does nothing.
                            if (!it.depositRequestNo.isNullOrEmpty()) {
                                uploadDepositPhoto(it.depositRequestNo!!)
                            }
                        }
                    },
                )
            }

            ccs.setButtonClickListener {
                contactCustomerService()
            }
        }
    }

    private fun setupRVItemDecorations() {
        binding.apply {
            rvDepositMethod.addItemDecoration(
                ItemDecoration(
                    left = 3.5f.toPx(),
                    right = 3.5f.toPx(),
                    bottom = 5.toPx(),
                ),
            )

            rvDepositChannel.addItemDecoration(
                ItemDecoration(
                    left = 4.toPx(),
                    right = 4.toPx(),
                    bottom = 5.toPx(),
                ),
            )
        }
    }

    private fun setupDepositWalletVP2() {
        binding.apply {
            vp2SelectDepositWallet.apply {
                offscreenPageLimit = 3

                // Side padding leaves room for neighbouring wallet pages beside the centred one.
                setPadding(toPx(25), 0, toPx(25), 0)

                val compositePageTransformer =
                    CompositePageTransformer().apply {
                        addTransformer { page, position ->
                            val size = 0.1f
                            // Pages shrink vertically with distance from centre: position 0 keeps
                            // scale 1.0, ±0.5 gives 0.95, ±1 gives 0.9.
                            page.scaleY = (1f - abs(position) * size)
                        }
                        addTransformer(MarginPageTransformer(toPx(10)))
                    }

                setPageTransformer(compositePageTransformer)

                registerOnPageChangeCallback(
                    DepositWalletPageChangeCallback(
                        this,
                        this@DepositFragment,
                    ),
                )
            }
        }
    }

}
