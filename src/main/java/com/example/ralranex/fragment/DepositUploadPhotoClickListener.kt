/*
 * Click callback that asks the DepositFragment to upload the deposit photo; the clicked view
 * itself plays no part.
 */
package com.example.ralranex.fragment

import android.view.View
import com.example.ralranex.databinding.FragmentDepositBinding

internal class DepositUploadPhotoClickListener(
    val binding: FragmentDepositBinding,
    val fragment: DepositFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        with(fragment) {
            binding.otiUniqueTransactionReference.text
            uploadDepositPhoto()
        }
    }
}
