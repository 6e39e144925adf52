/*
 * Lists KYC verification records as upload cards whose look depends on each record's isEnable flag
 * and status. A disabled record shows a muted upload prompt. PENDING shows a verifying panel with
 * three staggered animated dots. APPROVED shows a verified panel. DECLINED, null and any other
 * status show an upload prompt. The dot animations are loaded once when a holder is created,
 * started when a verifying row is attached to the window, and cleared on detach and recycle.
 * Clicks pass the row position to the Listener.
 */
package com.example.ralranex.adapter.account.kyc

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.dataObject.account.kyc.KycVerifyRecord
import com.example.ralranex.dataObject.account.kyc.KycVerifyStatus
import com.example.ralranex.databinding.ItemKycPhotoUploadBinding
import com.example.ralranex.tools.ClickUtils

class KycLevelAdapter(
    private val dataList: List<KycVerifyRecord>,
    private val listener: Listener? = null,
):RecyclerView.Adapter<KycLevelAdapter.ViewHolder>() {
    /**
     * These three Animation objects are shared by every row, so the dots in all verifying rows
     * move in step.
     */
    private lateinit var dotAnimation: Animation
    private lateinit var dotAnimationStartOffSet1: Animation
    private lateinit var dotAnimationStartOffSet2: Animation


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This must run before any row is attached, because onViewAttachedToWindow reads the
        // lateinit animations and would throw if they were still uninitialized.
        setupVerifyingAnimation(parent.context)
        val binding = ItemKycPhotoUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) { // starts when the view attach window to screen

        super.onViewAttachedToWindow(holder)
        with(holder.binding) {
            // This depends on onBindViewHolder having already set clVerifyingState's visibility
            // for the record now shown in this holder.
            if (clVerifyingState.visibility == View.VISIBLE) {
                acivRect1.startAnimation(dotAnimation)
                acivRect2.startAnimation(dotAnimationStartOffSet1)
                acivRect3.startAnimation(dotAnimationStartOffSet2)
            } else {
                // Stop repeating animations when not needed
                acivRect1.clearAnimation()
                acivRect2.clearAnimation()
                acivRect3.clearAnimation()
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        with(holder.binding) {
            val record= dataList[position]

            actvTitle.text = record.title

            // Disabled records get the upload prompt without the plus icon or any photo, drawn in
            // the bw6 and ts1_8 colours. The click handler below also ignores them.
            if (!record.isEnable) {
                setViewVisibility(
                    uploadState = View.VISIBLE,
                    uploadTitle = context.getString(com.example.ralranex.R.string.upload_file)
                )
                actvUploadTitle.setTextColor(context.getColor(com.example.ralranex.R.color.bw6))
                actvUploadTips.setTextColor(context.getColor(com.example.ralranex.R.color.bw6))
                clUpload.setBackgroundTintList(context.getColorStateList(com.example.ralranex.R.color.ts1_8))
            }
            else {
                // The else branch covers a null status and any KycVerifyStatus value other than
                // the three listed; these rows still show the plus icon.
                when (record.status) {
                    KycVerifyStatus.PENDING -> setViewVisibility(verifyingState = View.VISIBLE)

                    KycVerifyStatus.APPROVED -> setViewVisibility(verifiedState = View.VISIBLE)

                    // If localImgUri is set, setViewVisibility shows that photo and hides the
                    // upload panel, even though uploadState is passed as VISIBLE here.
                    KycVerifyStatus.DECLINED -> setViewVisibility(
                        uploadState = View.VISIBLE,
                        failCheck = View.VISIBLE,
                        plusVisibility = View.VISIBLE,
                        uploadTitle = context.getString(com.example.ralranex.R.string.upload_file_again),
                        uploadImage = record.localImgUri
                    )
                    else -> setViewVisibility(
                        uploadState = View.VISIBLE,
                        plusVisibility = View.VISIBLE,
                        uploadTitle = context.getString(com.example.ralranex.R.string.upload_file),
                        uploadImage = record.localImgUri
                    )
                }
            }

            with(ClickUtils) {
                // The record is read again from dataList when the click happens. Upload is
                // forwarded only for enabled rows whose status is null or DECLINED, so taps on
                // pending or approved rows are ignored.
                clUpload.setOnSingleClickListener(onClick = {
                    val currentVerify = dataList[position]
                    if(currentVerify.isEnable && (currentVerify.status == null || currentVerify.status == KycVerifyStatus.DECLINED)) {
                        listener?.onUploadClicked(position)
                    }
                })

                // This is forwarded whatever the record's state. Its container, clFailCheck, is
                // made visible only in the DECLINED branch.
                actvCheckFailed.setOnSingleClickListener(onClick = {
                    listener?.onFailCheckClicked(position)
                })
            }
        }
    }

    /**
     * Every visibility defaults to GONE, so each call hides all panels except those passed in. A
     * null uploadTitle leaves the previous text in place. A non-null uploadImage wins over
     * uploadState.
     */
    private fun ItemKycPhotoUploadBinding.setViewVisibility(
        uploadState: Int = View.GONE,
        verifiedState: Int = View.GONE,
        verifyingState: Int = View.GONE,
        failCheck: Int = View.GONE,
        plusVisibility: Int = View.GONE,
        uploadTitle: String? = null,
        uploadImage: String? = null
    ) {
        clUploadState.visibility = uploadState
        clVerifiedState.visibility = verifiedState
        clVerifyingState.visibility = verifyingState
        clFailCheck.visibility = failCheck
        acivPlus.visibility = plusVisibility
        uploadTitle?.let {
            actvUploadTitle.text = it
        }
        if (uploadImage != null) {
            acivUploadPhoto.setImageURI(Uri.parse(uploadImage))
            acivUploadPhoto.visibility = View.VISIBLE
            clUploadState.visibility = View.GONE
        } else {
            acivUploadPhoto.visibility = View.GONE
        }
    }

    inner class ViewHolder(val binding: ItemKycPhotoUploadBinding):RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onUploadClicked(position: Int)
        fun onFailCheckClicked(position: Int)
    }

    /**
     * Clearing here stops the dots from a verifying row from still running when the holder is
     * reused for a record in another state.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        with(holder.binding) {
            acivRect1.clearAnimation()  // Clear animation when view is recycled
            acivRect2.clearAnimation()
            acivRect3.clearAnimation()
        }
    }

    /**
     * Detach and recycle both clear the dots, and onViewAttachedToWindow restarts them when the
     * row scrolls back into view.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        with(holder.binding) {
            acivRect1.clearAnimation()  // Clear animation when view is detached
            acivRect2.clearAnimation()
            acivRect3.clearAnimation()
        }
    }

    // Setup verifying animation at the same time
    private fun setupVerifyingAnimation(context: Context) {
        // The isInitialized guards make only the first onCreateViewHolder call load from the
        // dot_anim2 resource; later calls do nothing.
        if (!::dotAnimation.isInitialized) {
            dotAnimation = AnimationUtils.loadAnimation(context, com.example.ralranex.R.anim.dot_anim2)
        }

        if (!::dotAnimationStartOffSet1.isInitialized) {
            // The three dots start 0, 300 and 600 ms after being launched. The second and third
            // also get shorter durations of 700 and 400 ms, while the first keeps the duration set
            // in the resource.
            dotAnimationStartOffSet1 = AnimationUtils.loadAnimation(context, com.example.ralranex.R.anim.dot_anim2).apply {
                startOffset = 300L
                duration = 700L
            }
        }

        if (!::dotAnimationStartOffSet2.isInitialized) {
            dotAnimationStartOffSet2 = AnimationUtils.loadAnimation(context, com.example.ralranex.R.anim.dot_anim2).apply {
                startOffset = 600L
                duration = 400L
            }
        }
    }

    /**
     * This only rebinds the row, which redraws from whatever dataList[position] holds at that
     * moment, including its localImgUri.
     */
    fun setUploadedImage (position: Int) {
        notifyItemChanged(position)
    }
}
