/*
 * Shows a dialog-style screen with the red envelope bonus amount given to newInstance, and pops
 * itself when either of two confirm views is clicked. newInstance stores the amount in the
 * arguments bundle, and onViewCreated reads it back into the text view. The view binding is only
 * held between onCreateView and onDestroyView.
 */
package com.example.ralranex.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.ralranex.databinding.FragmentAdAnimationDialogBinding
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.tools.FragmentHelper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdAnimationDialogFragment : Hilt_AdAnimationDialogFragment() {
    private var _binding: FragmentAdAnimationDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    companion object {
        private const val ARG_KEY_RED_ENVELOPE_BONUS = "arg_key_red_envelope_bonus"
        fun newInstance(redEnvelopeBonus : Int) =
            AdAnimationDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_RED_ENVELOPE_BONUS, redEnvelopeBonus)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdAnimationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 for a missing key, and null arguments also fall back to 0, so the text
        // shows "0" in either case.
        val redEnvelopeBonus = arguments?.getInt(ARG_KEY_RED_ENVELOPE_BONUS) ?: 0
        binding.actvContentValue.text = redEnvelopeBonus.toString()

        binding.acivEnvelopeConfirm.setOnSingleClickListener {
            fragmentHelper.popFragment(requireActivity())
        }
        binding.actvEnvelopeConfirmText.setOnSingleClickListener {
            fragmentHelper.popFragment(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
