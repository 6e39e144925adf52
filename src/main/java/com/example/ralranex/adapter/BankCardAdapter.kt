/*
 * Lists a player's bound accounts of one financial type (bank, crypto or e-wallet) from a single
 * FinancialAccount, and can add one "add" tile after them. getItemCount and getItemViewType
 * together decide the rows: cards fill positions 0 until dataList.size, and an ADD_CARD row
 * appears at index dataList.size only while the list is below bindingLimit and canAddCard is set.
 * onBindViewHolder fills each card according to bindingType and highlights the row at
 * selectedPosition, which changes only through selectedItem. User actions are not handled here but
 * passed to the optional Listener; with no listener they are dropped.
 */
package com.example.ralranex.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.ralranex.R
import com.example.ralranex.dataObject.financialAccount.FinancialAccount
import com.example.ralranex.dataObject.financialAccount.FinancialType
import com.example.ralranex.dataObject.financialAccount.PlayerBindingAccount
import com.example.ralranex.databinding.ItemAddWalletBinding
import com.example.ralranex.databinding.ItemBankCardBinding
import com.example.ralranex.tools.API_SERVICE_ICON

//bank card 銀行卡, Cryptocurrency 加密貨幣, electronic wallet 電子錢包
class BankCardAdapter(
    private val financialAccount: FinancialAccount,
    private val isForViewPager: Boolean = false,
    private val branchDescription: String,
    private val shouldBankBranchNameFieldShow: Boolean,
    private val canAddCard: Boolean,
    private val listener: Listener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null account list is treated as empty, so the adapter then shows at most the add tile.
     */
    private val dataList: List<PlayerBindingAccount> = financialAccount.playerBindingAccountList ?: mutableListOf()
    private val bindingLimit = financialAccount.bindingLimit
    /**
     * A missing type falls back to BANK, so such accounts render as bank cards.
     */
    private val bindingType = financialAccount.bindingType ?: FinancialType.BANK
    /**
     * One account-level icon path is shared by every crypto and e-wallet row and is appended to
     * API_SERVICE_ICON when loading.
     */
    private val iconImageUrl: String = financialAccount.imageUrl ?: ""
    private val canDelete = financialAccount.canDelete ?: false
    /**
     * Index of the highlighted card; it starts at the first row and moves only through
     * selectedItem.
     */
    private var selectedPosition = 0

    inner class CardViewHolder(val binding: ItemBankCardBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AddCardViewHolder(val binding: ItemAddWalletBinding) : RecyclerView.ViewHolder(binding.root)

    enum class ViewType {
        CARD,
        ADD_CARD
    }

    override fun getItemViewType(position: Int): Int {
        // Once the list has reached the limit, every position is a card, which matches
        // getItemCount adding no extra row. Example: limit 3 with two accounts gives CARD at
        // positions 0 and 1 and ADD_CARD at position 2, which is counted only if canAddCard is
        // set; with three accounts every position is CARD.
        return if (dataList.size >= bindingLimit) {
            ViewType.CARD.ordinal
        }
        else {
            if(position < dataList.size) {
                ViewType.CARD.ordinal
            }
            else {
                ViewType.ADD_CARD.ordinal
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.ADD_CARD.ordinal) {
            val binding = ItemAddWalletBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // In pager mode the tile fills the whole page; otherwise its height wraps its content
            // in a scrolling list.
            binding.root.layoutParams = if(isForViewPager) {
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            } else {
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }

            AddCardViewHolder(binding)
        }
        else {
            val binding = ItemBankCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Cards use the same sizing rule as the add tile, so both row types are sized alike in
            // either mode.
            binding.root.layoutParams = if(isForViewPager) {
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            } else {
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }

            CardViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // Resolved once per bind and used both in the e-wallet add texts and as the name shown on
        // crypto and e-wallet cards.
        val displayName = financialAccount.getDisplayName(context)
        // The row kind is recomputed from the position, and it matches the holder because both
        // come from getItemViewType over the same data.
        if (getItemViewType(position) == ViewType.ADD_CARD.ordinal) {    //add wallet item
            (holder as? AddCardViewHolder)?.run {
                binding?.run {
                    // Title and hint depend on the type, and the hint formats bindingLimit into
                    // its string, so a limit of 5 yields the add-bank hint carrying 5. For any
                    // other type the texts stay as inflated.
                    when(bindingType) {
                        FinancialType.BANK -> {
                            actvAddWalletTitle.setText(context.getString(R.string.payment_add_bank_account))
                            actvAddWalletTips.setText(context.getString(R.string.payment_add_bank_account_limit, bindingLimit))
                        }
                        FinancialType.CRYPTO -> {
                            actvAddWalletTitle.setText(context.getString(R.string.payment_add_wallet_address))
                            actvAddWalletTips.setText(context.getString(R.string.payment_add_wallet_address_limit, bindingLimit))
                        }
                        FinancialType.E_WALLET -> {
                            actvAddWalletTitle.setText(context.getString(R.string.payment_add_e_wallet_address, displayName))
                            actvAddWalletTips.setText(context.getString(R.string.payment_add_e_wallet_address_limit, bindingLimit, displayName))
                        }

                        else -> {}
                    }

                    // A tap anywhere on the tile only notifies the listener; adding an account and
                    // refreshing the list happen outside this adapter.
                    root.setOnClickListener { listener?.onAddCardClicked() }

                }
            }
        }
        else { //wallet item
            (holder as? CardViewHolder)?.run {
                binding?.run {
                    // Indexing is in range because card rows occur only at positions below
                    // dataList.size.
                    val account = dataList[position]

                    // Both branches must run on every bind because recycled views keep the
                    // previous row's stroke and check marks. Making them invisible rather than
                    // gone keeps their space, so the card layout does not shift.
                    if (position == selectedPosition) {
                        mcvContainer.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.m1_8)))
                        acivCheckBg.isVisible = true
                        acivCheck.isVisible = true
                    } else {
                        mcvContainer.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent)))
                        acivCheckBg.isInvisible = true
                        acivCheck.isInvisible = true
                    }

                    when(bindingType) {
                        FinancialType.BANK -> {
                            acivCardTypeIcon.setImageResource(R.drawable.cash_large)
                            acivBankIcon.setImageResource(R.drawable.bank)
                            actvBankName.text = account.bankName ?: ""
                            // The branch line joins the account's branch (empty if null) with the
                            // shared branchDescription. When the field is turned off, the views
                            // stay invisible and keep their space.
                            if(shouldBankBranchNameFieldShow) {
                                acivLocationIcon.isVisible = true
                                actvBankLocation.text = "${account.bankBranch ?: ""} $branchDescription"
                                actvBankLocation.isVisible = true
                            }
                            else {
                                acivLocationIcon.isInvisible = true
                                actvBankLocation.isInvisible = true
                            }
                            actvAccountName.text = account.accountName ?: ""
                            actvCardNumber.text = account.accountNoDisplay
                        }
                        FinancialType.CRYPTO -> {
                            acivCardTypeIcon.setImageResource(R.drawable.wallet_large)
                            // Every crypto row loads the same account-level icon, and the generic
                            // bank drawable is shown if the load fails.
                            Glide.with(context)
                                .load(API_SERVICE_ICON.plus(iconImageUrl))
                                .error(R.drawable.bank)
                                .into(acivBankIcon)
                            actvBankName.text = displayName
                            // Crypto and e-wallet cards remove the location icon entirely (gone),
                            // reuse the location line for the wallet name and blank the
                            // account-name line.
                            acivLocationIcon.isVisible = false
                            actvBankLocation.text = account.walletName ?: ""
                            actvAccountName.text = ""
                            actvCardNumber.text = account.address
                        }
                        // Rendered exactly like crypto apart from the type icon.
                        FinancialType.E_WALLET -> {
                            acivCardTypeIcon.setImageResource(R.drawable.ewallet_large)
                            Glide.with(context)
                                .load(API_SERVICE_ICON.plus(iconImageUrl))
                                .error(R.drawable.bank)
                                .into(acivBankIcon)
                            actvBankName.text = displayName
                            acivLocationIcon.isVisible = false
                            actvBankLocation.text = account.walletName ?: ""
                            actvAccountName.text = ""
                            actvCardNumber.text = account.address
                        }

                        else -> {}
                    }

                    // The old listener must be detached first, because a recycled switch may still
                    // hold one bound to a previous account, and setting isChecked would then
                    // report a change for that account.
                    scDefault.setOnCheckedChangeListener(null)
                    scDefault.isChecked = account.defaultValue

                    // The new listener captures this row's account, so toggles report the right
                    // one. The adapter itself neither updates defaultValue nor touches other rows.
                    scDefault.setOnCheckedChangeListener { _, isChecked ->
                        listener?.onDefaultAccountChanged(account, isChecked)
                    }

                    acivTrashIcon.setOnClickListener {
                        listener?.onDeletionClicked(account)
                    }

                    // Without delete permission the trash icon is hidden but keeps its space.
                    acivTrashIcon.isInvisible = !canDelete
                }
            }
        }
    }

    /**
     * Moves the highlight and redraws only the new and previous rows, which onBindViewHolder
     * compares against selectedPosition. Passing the current position redraws that row twice with
     * no visible change, and no range check is made here.
     */
    fun selectedItem(position: Int) {
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(oldSelectedPosition)
    }

    /**
     * Adds one row for the add tile only while below the limit and adding is allowed. Example with
     * limit 3 and canAddCard true: two accounts give 3 rows, and three accounts also give 3 rows.
     */
    override fun getItemCount(): Int {
        return if(dataList.size < bindingLimit && canAddCard) dataList.size + 1 else dataList.size
    }

    /**
     * Callbacks for the three user actions; the adapter changes none of its own state in response
     * to them.
     */
    interface Listener {
        fun onAddCardClicked()

        fun onDefaultAccountChanged(account: PlayerBindingAccount, isChecked: Boolean)

        fun onDeletionClicked(account: PlayerBindingAccount)
    }
}
