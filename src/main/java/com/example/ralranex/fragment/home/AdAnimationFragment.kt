/*
 * Plays a red envelope animation screen, then replaces it with AdAnimationDialogFragment carrying
 * the same bonus. onViewCreated reads back the icon path and bonus stored by newInstance, loads
 * one remote icon into thirteen image views, and posts a five-second callback on the main thread
 * to swap the screens. The handler and runnable fields hold that pending callback between
 * onViewCreated, which posts it, and onDestroyView, which cancels it and clears both fields along
 * with the binding. Because of that clearing, each new view posts a fresh callback.
 */
package com.example.ralranex.fragment.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.databinding.FragmentAdAnimationBinding
import com.example.ralranex.tools.API_SERVICE_ICON

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdAnimationFragment : Hilt_AdAnimationFragment() {
    private var _binding: FragmentAdAnimationBinding? = null
    /**
     * Created in onViewCreated on the main looper when null, and cleared in onDestroyView.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private val binding get() = _binding!!

    companion object {
        private const val ARG_KEY_RED_ENVELOPE_ICON_PATH = "arg_key_red_envelope_icon_path"
        private const val ARG_KEY_RED_ENVELOPE_BONUS = "arg_key_red_envelope_bonus"
        fun newInstance(redEnvelopeIconPath: String, redEnvelopeBonus: Int) =
            AdAnimationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_RED_ENVELOPE_ICON_PATH, redEnvelopeIconPath)
                    putInt(ARG_KEY_RED_ENVELOPE_BONUS, redEnvelopeBonus)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing path becomes an empty string, so the URL is then API_SERVICE_ICON alone; if
        // that load or any other fails, Glide shows the redenvelope drawable instead.
        val redEnvelopeIconPath = arguments?.getString(ARG_KEY_RED_ENVELOPE_ICON_PATH) ?: ""
        val redEnvelopeBonus = arguments?.getInt(ARG_KEY_RED_ENVELOPE_BONUS) ?: 0

        // Each of the thirteen views, acivIcon1 to acivIcon13, loads the same URL with the same
        // fallback drawable.
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon1)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon2)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon3)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon4)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon5)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon6)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon7)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon8)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon9)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon10)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon11)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon12)
        Glide.with(requireContext())
            .load(API_SERVICE_ICON + redEnvelopeIconPath)
            .error(R.drawable.redenvelope)
            .into(binding.acivIcon13)

        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        if (runnable == null) {
            // After the animation, replace this screen with the envelope dialog
            runnable = Runnable {
                fragmentHelper.popFragment(requireActivity())
                fragmentHelper.addFragment(
                    requireActivity(),
                    R.id.cl_home_container,
                    AdAnimationDialogFragment.newInstance(redEnvelopeBonus),
                    null,
                    false
                )
            }
        }
        // The 5000 ms delay gives the animation five seconds before the swap, and the callback
        // runs on the main thread because the handler uses the main looper.
        handler!!.postDelayed(runnable!!, 5000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending callback stops it from calling requireActivity and changing
        // fragments after the view is gone. Clearing the fields lets the next onViewCreated build
        // a new handler, and a runnable holding the current bonus.
        runnable?.let { handler?.removeCallbacks(it) }
        runnable = null
        handler = null
        _binding = null
    }
}
