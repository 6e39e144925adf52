/*
 * Shows one notification's thread and lets the player reply to it. newInstance puts the id, title
 * and date into the arguments, and onViewCreated reads them before fetching. Each fetch or reply
 * returns a result that is passed to handleApiResult, with showMessages as its callback.
 * showMessages rebuilds the list from viewModel.messageList. The input field's filter, counter and
 * button state come from a single length limit and follow the text as it changes.
 */
package com.example.ralranex.fragment.account.notification

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.Result
import com.example.ralranex.dataObject.account.notification.NotificationReply
import com.example.ralranex.databinding.FragmentNotificationReplyBinding
import com.example.ralranex.databinding.LayoutNotificationReplyMessageBinding
import com.example.ralranex.fragment.account.kyc.handleApiResult
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.tools.DateHelper
import com.example.ralranex.viewModel.account.notification.NotificationReplyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One system notification's thread: its title and date on top, the messages under it, and a field
 * to send the player's reply.
 */
@AndroidEntryPoint
class NotificationReplyFragment : Hilt_NotificationReplyFragment() {

    companion object {
        private const val ARG_KEY_ID = "arg_key_id"
        private const val ARG_KEY_TITLE = "arg_key_title"
        private const val ARG_KEY_DATE = "arg_key_date"
        /**
         * This limit is used both as the input filter and as the "/500" label, so the two always
         * agree.
         */
        private const val MAX_MESSAGE_LENGTH = 500

        fun newInstance(id: Int, title: String, date: String) =
            NotificationReplyFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_ID, id)
                    putString(ARG_KEY_TITLE, title)
                    putString(ARG_KEY_DATE, date)
                }
            }
    }

    private var _binding: FragmentNotificationReplyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: NotificationReplyViewModel by viewModels()
    /**
     * Stays 0 until onViewCreated reads the argument; every fetch and reply is sent with this
     * value.
     */
    private var notificationId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationReplyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both a missing argument and a missing key give 0.
        notificationId = arguments?.getInt(ARG_KEY_ID) ?: 0
        setupToolbar(binding.toolbar, getString(R.string.notification_button_reply))
        binding.layoutTopic.actvTitle.text = arguments?.getString(ARG_KEY_TITLE).orEmpty()
        binding.layoutTopic.actvDate.text = formatDate(arguments?.getString(ARG_KEY_DATE))
        setupInputField()

        // Observed with viewLifecycleOwner, so results stop reaching the views after
        // onDestroyView.
        viewModel.fetchMessages(notificationId).observe(viewLifecycleOwner) { handleApiResult(it) { showMessages() } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupInputField() = with(binding) {
        // Typed or pasted text past 500 characters is cut off, so the counter never goes above
        // 500.
        acetInputField.filters = arrayOf(InputFilter.LengthFilter(MAX_MESSAGE_LENGTH))
        actvMaxLimit.text = "/$MAX_MESSAGE_LENGTH"
        actvCurrentLength.text = "0"
        // Starts disabled because the field is empty. After that, only non-blank text enables it:
        // three spaces show a length of 3 but keep the button disabled.
        actvReply.isEnabled = false
        acetInputField.doAfterTextChanged { text ->
            actvCurrentLength.text = (text?.length ?: 0).toString()
            actvReply.isEnabled = !text.isNullOrBlank()
        }
        actvReply.setOnSingleClickListener {
            // Trims before sending, so "  hi " is sent as "hi"; the empty check covers text that
            // is only whitespace.
            val message = acetInputField.text?.toString()?.trim().orEmpty()
            if (message.isEmpty()) return@setOnSingleClickListener
            // Every click observes a new request. On success the field is cleared, which fires
            // doAfterTextChanged, so the counter resets to 0 and the button is disabled again.
            viewModel.reply(notificationId, message).observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) acetInputField.text?.clear()
                handleApiResult(result) { showMessages() }
            }
        }
    }

    /**
     * Redraws the whole thread, oldest first as the server sends it.
     */
    private fun showMessages() {
        // Uses _binding so that a call made with no view returns instead of throwing from
        // binding's !!.
        val container = _binding?.llMessagesContainer ?: return
        // Clearing first means repeated calls, after a fetch and after each reply, never show a
        // message twice.
        container.removeAllViews()
        val avatarUrl = viewModel.getPlayerAvatarUrl()
        viewModel.messageList.forEach { reply ->
            LayoutNotificationReplyMessageBinding.inflate(layoutInflater, container, true).apply {
                actvTitle.text = reply.createdBy
                actvDate.text = formatDate(reply.createdTime)
                actvMessage.text = reply.message
                // Only the player's own messages get the avatar, and only when a URL exists; other
                // rows get no image load here.
                if (reply.createdByIdentity == NotificationReply.MessageIdentity.PLAYER && avatarUrl != null) {
                    Glide.with(acivAvatar).load(avatarUrl).circleCrop().into(acivAvatar)
                }
            }
        }
    }

    /**
     * Server dates, shown as the notification list shows them.
     */
    private fun formatDate(date: String?): String =
        DateHelper.getInstance().format("yyyy-MM-dd'T'HH:mm:ss.SSS Z", "yyyy-MM-dd HH:mm:ss", date)
}
