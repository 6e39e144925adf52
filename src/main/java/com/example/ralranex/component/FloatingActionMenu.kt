/*
 * Shows a main button that slides a RecyclerView of menu rows in and out, with isMenuOpen as the
 * shared state. The main button's click reads that state to pick showMenu or hideMenu. Each of
 * these notifies the optional OnFloatingMainBtnClickListener, runs the icon swap-and-spin
 * animation and moves every attached row by recyclerViewHeight. A one-shot layout listener
 * measures the list before it is first hidden.
 */
package com.example.ralranex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.ralranex.R
import com.example.ralranex.dataObject.home.AgentFloatingMenuData
import com.example.ralranex.adapter.FloatingActionMenuAdapter
import com.example.ralranex.databinding.ViewFloatingActionMenuBinding
import com.example.ralranex.itemDecoration.ItemDecoration
import com.example.ralranex.tools.ClickUtils
import com.example.ralranex.toPx

class FloatingActionMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFloatingActionMenuBinding = ViewFloatingActionMenuBinding.inflate(LayoutInflater.from(context), this, true)

    private var isMenuOpen = false
    private var onFloatingMainBtnClickListener: OnFloatingMainBtnClickListener? = null
    /**
     * Slide distance in pixels; it is a fallback until the first positive measurement replaces it.
     */
    private var recyclerViewHeight = 200f

    init {
        binding.recyclerViewMenu.addItemDecoration(ItemDecoration(bottom = 10.toPx()))

        with(ClickUtils) {
            binding.clFloatingMainBtn.setOnSingleClickListener(300L) {
                if (!isMenuOpen) showMenu() else hideMenu()
            }
        }

        // On the first layout where the list has a positive height, stores that height, parks
        // every row that far below its place and hides the list, so the first showMenu slides rows
        // up from a hidden start.
        val viewTreeObserver: ViewTreeObserver = binding.recyclerViewMenu.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.recyclerViewMenu.measuredHeight > 0) {
                    recyclerViewHeight = binding.recyclerViewMenu.measuredHeight.toFloat()
                    this@FloatingActionMenu.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    binding.recyclerViewMenu.let { recyclerView: RecyclerView ->
                        for (childIndex in 0..(recyclerView.childCount - 1)) {
                            recyclerView.getChildAt(childIndex).translationY = recyclerViewHeight
                        }

                        recyclerView.visibility = View.GONE
                    }
                }
            }
        })
    }


    fun setOnFloatingMainBtnClickListener(listener: OnFloatingMainBtnClickListener) {
        onFloatingMainBtnClickListener = listener
    }

    fun setFloatingMenuItems(floatingMenuList: List<AgentFloatingMenuData>, itemClickListener: FloatingActionMenuAdapter.OnFloatingMenuItemClickListener) {
        binding.recyclerViewMenu.adapter = FloatingActionMenuAdapter(floatingMenuList, itemClickListener)
    }

    /**
     * 做浮動按鈕的ICON換圖跟旋轉的動畫
     */
    private fun spinFloatingMainBtnIconAnimate() {
        // The icons are picked from isMenuOpen before the caller flips it: when closed it starts
        // on plus and ends on the down icon, and when open it does the reverse.
        val currentIcon = if (isMenuOpen) R.drawable.vector_down else R.drawable.plus
        val nextIcon = if (isMenuOpen) R.drawable.plus else R.drawable.vector_down
        binding.acivFloatingMainBtnIcon.apply {
            setImageResource(currentIcon)
            animate().alpha(0F).setDuration(100).withEndAction {
                setImageResource(nextIcon)
                animate().alpha(0.7f).setDuration(100)
                // This runs after the 100 ms fade, when the caller has already updated isMenuOpen,
                // so opening rotates by -360 and closing by +360.
                animate().rotationBy(if (isMenuOpen) -360f else 360f).setDuration(200)
            }
        }
    }


    private fun showMenu() {
        onFloatingMainBtnClickListener?.onShowMenu()
        // Must run before isMenuOpen becomes true below, because the animation reads the old state
        // to choose its icons.
        spinFloatingMainBtnIconAnimate()

        binding.recyclerViewMenu.let { recyclerView: RecyclerView ->
            recyclerView.visibility = View.VISIBLE
            // Only rows currently attached as children are animated. Each one is reset to the
            // stored offset first, so the slide starts from below even after an interrupted hide.
            for (childIndex in 0..(recyclerView.childCount - 1)) {
                recyclerView.getChildAt(childIndex).apply {
                    translationY = recyclerViewHeight
                    animate().translationY(0f).setDuration(250).start()
                }
            }
        }

        isMenuOpen = true
    }

    fun hideMenu() {
        // Calling this while closed fires no callback or animation, but isMenuOpen is still set
        // false below.
        if (isMenuOpen) {
            onFloatingMainBtnClickListener?.onHideMenu()
            spinFloatingMainBtnIconAnimate()

            binding.recyclerViewMenu.let { recyclerView: RecyclerView ->
                for (childIndex in 0..(recyclerView.childCount - 1)) {

                    recyclerView.getChildAt(childIndex)
                        .animate()
                        .translationY(recyclerViewHeight)
                        .setDuration(250)
                        .withEndAction {
                            // Every row's end action hides the list once its slide finishes; if
                            // there are no attached rows, nothing here hides it.
                            recyclerView.visibility = View.GONE
                        }.start()
                }
            }
        }

        isMenuOpen = false
    }

    interface OnFloatingMainBtnClickListener {
        fun onShowMenu()
        fun onHideMenu()
    }

}
