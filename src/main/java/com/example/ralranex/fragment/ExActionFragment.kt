/*
 * Shows a full-screen notice for an exceptional state passed in as fragment arguments. A
 * maintenance action shows a maintenance message, and an IP-not-allowed action shows a deny-access
 * list in several languages. Any other or null action hides both panels. The panel click and the
 * contact button both open customer service. Create the fragment through newInstance so the action
 * and its data reach onViewCreated.
 */
package com.example.ralranex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.ralranex.R
import com.example.ralranex.toPx
import com.example.ralranex.adapter.DenyAccessIpAdapter
import com.example.ralranex.databinding.FragmentExActionBinding
import com.example.ralranex.http.status.ExActionType
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.viewModel.ExActionViewModel

class ExActionFragment : BaseFragment() {

    private var _binding: FragmentExActionBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; outside that window it
     * throws.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<ExActionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupListener()

        val exAction = arguments?.getString(EX_ACTION)
        val actionData = arguments?.getString(EX_ACTION_DATA)
        // Tints the backdrop with the m1_8 colour at 20% opacity: 255 * 0.2 gives alpha 51.
        binding.vBgMusk.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                ContextCompat.getColor(requireContext(), R.color.m1_8),
                (255 * 0.2).toInt()
            )
        )
        if (exAction == ExActionType.MAINTAIN.value) {
            binding.clMaintenance.visibility = View.VISIBLE
            binding.rvDenyAccessIp.visibility = View.GONE
            // An empty converted time selects the message without a time. A missing config gives
            // an empty front-end name.
            val maintenanceTime = viewModel.convertToDateTime(actionData)
            binding.acivMain.setImageResource(R.drawable.img_maintenance)
            binding.actvMaintenanceDesc.text =
                if (maintenanceTime.isNotEmpty()) getString(
                    R.string.website_maintenance_desc_with_time,
                    envConfigManager.envConfig?.display?.frontedName ?: "",
                    maintenanceTime
                ) else getString(
                    R.string.website_maintenance_desc,
                    envConfigManager.envConfig?.display?.frontedName ?: ""
                )
        } else if (exAction == ExActionType.IP_NOT_ALLOW.value) {
            binding.clMaintenance.visibility = View.GONE
            binding.rvDenyAccessIp.visibility = View.VISIBLE
            binding.acivMain.setImageResource(R.drawable.img_ip_denied)
            setupRV()
        } else {
            binding.clMaintenance.visibility = View.GONE
            binding.rvDenyAccessIp.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // The flag icon is set only when a logo URL exists.
            viewModel.logoImageUrl?.let {
                setCenterFlagIcon(it)
            }
            setupToolbar(this)
        }
    }

    private fun setupRV() {
        //顯示的語系清單
        val countryList = listOf("zh", "en", "vi", "th", "in")
        viewModel.setDenyAccessIpDataList(requireActivity(), countryList)
        binding.rvDenyAccessIp.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Adds 8.toPx() of space below each row.
            val bottomDecoration = ItemDecoration(bottom = 8.toPx())
            addItemDecoration(bottomDecoration)
            adapter = DenyAccessIpAdapter(viewModel.denyAccessIpList)
        }
    }

    private fun setupListener() {
        binding.clContactUs.setOnClickListener {
            contactCustomerService()
        }
        binding.bwiContactUs.setClickListener {
            contactCustomerService()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        private const val EX_ACTION = "exAction"
        private const val EX_ACTION_DATA = "exActionData"

        /**
         * Either value may be null; a null action leads onViewCreated to hide both panels.
         */
        fun newInstance(exAction: String?, exActionData: String?): ExActionFragment {
            val fragment = ExActionFragment()
            fragment.arguments = Bundle().apply {
                putString(EX_ACTION, exAction)
                putString(EX_ACTION_DATA, exActionData)
            }
            return fragment
        }
    }

}
