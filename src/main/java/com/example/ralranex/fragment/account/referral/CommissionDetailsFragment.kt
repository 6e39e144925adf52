/*
 * Shows the details of a single commission record handed in through the fragment arguments.
 * newInstance stores the record as a Parcelable, onCreate reads it back once, and onViewCreated
 * fills the list from it only when a record was found. The view binding exists only between
 * onCreateView and onDestroyView, so binding may be read only in that window.
 */
package com.example.ralranex.fragment.account.referral

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.ralranex.adapter.account.referral.CommissionDetailAdapter
import com.example.ralranex.dataObject.account.referral.commission.CommissionRecord
import com.example.ralranex.databinding.FragmentCommissionDetailBinding
import com.example.ralranex.fragment.BaseFragment
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.toPx
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommissionDetailsFragment : Hilt_CommissionDetailsFragment() {

    companion object {
        /**
         * Shared by newInstance and onCreate; both must use this key for the record to round-trip.
         */
        private const val ARG_KEY_COMMISSION_RECORD: String = "arg_key_commission_record"

        fun newInstance(record: CommissionRecord): CommissionDetailsFragment {
            return CommissionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_KEY_COMMISSION_RECORD, record)
                }
            }
        }
    }

    private var _binding: FragmentCommissionDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: FragmentCommissionDetailBinding get() = _binding!!

    /**
     * Stays null when there are no arguments or no CommissionRecord under the key, and the list
     * then gets no adapter.
     */
    private var record: CommissionRecord? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        record = arguments?.let {
            // API 33 added the typed getParcelable. Older releases use the untyped call plus a
            // safe cast, so a value of another type yields null instead of an exception.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_KEY_COMMISSION_RECORD, CommissionRecord::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_KEY_COMMISSION_RECORD) as? CommissionRecord
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommissionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        setupToolbar(binding.toolbar)

        if (record != null) {
            setupRV()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, for example while on the back stack.
        _binding = null
    }

    private fun setupRV() {
        val binding = binding

        binding.rvDetails.apply {
            val bottomOffset = 20.toPx()
            addItemDecoration(ItemDecoration(bottom = bottomOffset))
            // The !! holds because onViewCreated calls this only after checking that record is
            // non-null.
            adapter = CommissionDetailAdapter(record!!)
        }
    }

}
