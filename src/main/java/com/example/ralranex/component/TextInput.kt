/*
 * Provides a form input view that switches between plain, password, phone, drop-down and date
 * modes. The mode can come from XML attributes, a constructor argument or a login field. It
 * decides which helper views show and where a tap on the text field goes: to a spinner, to a date
 * dialog, or to normal typing. Every text change passes through one watcher, which manages the
 * clear button, clears errors and strips leading zeros before it notifies the Listener. Focus,
 * error and startup paths all call changeStatus for the icon and underline colours, and lock and
 * reset switch this view and any nested TextInput sub items between read-only and editable.
 */
package com.example.ralranex.component

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.ralranex.R
import com.example.ralranex.dataObject.GeneralDDLObject
import com.example.ralranex.dataObject.field.Ddl
import com.example.ralranex.dataObject.field.FieldKey
import com.example.ralranex.dataObject.field.FieldType
import com.example.ralranex.dataObject.field.SubItem
import com.example.ralranex.dataObject.login.field.LoginField
import com.example.ralranex.databinding.LayoutTextInputBinding
import com.example.ralranex.interfaces.GeneralDDL
import com.example.ralranex.tools.ClickUtils.setOnSingleClickListener
import com.example.ralranex.tools.DateHelper
import java.util.Calendar

class TextInput : ConstraintLayout {

    /**
     * Inflated and attached in the property initializer, which runs after the super call and
     * before any constructor body, so every constructor body can use binding.
     */
    private val binding: LayoutTextInputBinding =
        LayoutTextInputBinding.inflate(LayoutInflater.from(context), this, true)

    enum class Status {NORMAL, FOCUSED, ERROR}

    enum class Type {NORMAL, PASSWORD, PHONE, DDL, DATE}

    /**
     * Read by the text watcher and getText, and changed only through setLayoutType.
     */
    private var layoutType = Type.NORMAL
    private var listener: Listener? = null
    private var contentSpinnerListener: SpinnerListener? = null
    private var prefixSpinnerListener: SpinnerListener? = null
    /**
     * Set by lock and cleared by reset. While it is true, the text watcher leaves the clear
     * button's visibility alone, so the button stays hidden after lock.
     */
    private var isInputLock: Boolean = false
    /**
     * Only the latest dialog is kept, so showCalendarDialog can dismiss one that is still open
     * before it builds another.
     */
    private var datePickDialog: DatePickerDialog? = null
    /**
     * minDate and maxDate are read each time the dialog opens, so they must be set before the date
     * field is tapped. Null leaves the picker's own limits.
     */
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null
    private var focusListener: FocusListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) :  this(context, attrs, 0)

    /**
     * Reads the XML attributes, then hides the sub button and error text, sets the NORMAL colours
     * and wires the clear, password-toggle, text and focus handlers.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextInput)
            // -1 is the default when an attribute is missing. setStartIcon, setImeOption and
            // setInputType ignore values that are not positive, so a missing attribute keeps the
            // widget's default.
            val iconResId = typedArray.getResourceId(R.styleable.TextInput_start_icon, -1)
            setStartIcon(iconResId)
            val showIcon = typedArray.getBoolean(R.styleable.TextInput_start_icon_visible, true)
            setStartIconVisible(showIcon)
            val imeOption = typedArray.getInteger(R.styleable.TextInput_android_imeOptions, -1)
            setImeOption(imeOption)
            val inputType = typedArray.getInteger(R.styleable.TextInput_android_inputType, -1)
            setInputType(inputType)
            val outerHint = typedArray.getString(R.styleable.TextInput_outer_hint)
            setOuterHint(outerHint)
            val innerHint = typedArray.getString(R.styleable.TextInput_inner_hint)
            setInnerHint(innerHint)
            // The layout type is applied after the XML inputType, so PASSWORD and PHONE replace
            // any inputType given in the layout. The stored integer maps to a Type by ordinal, so
            // 1 selects PASSWORD.
            val bType = typedArray.getInt(R.styleable.TextInput_text_input_layout_type, Type.NORMAL.ordinal)
            setLayoutType(Type.entries[bType])

            typedArray.recycle()
        }

        binding.acbSubButton.visibility = GONE
        binding.actvErrorMessage.visibility = GONE
        // Setting NORMAL here gives the icon and underline a tint before any focus or error event.
        changeStatus(Status.NORMAL)

        binding.acibClear.setOnSingleClickListener { clearText() }
        binding.acibViewPassword.setOnSingleClickListener {
            // The selected state works as the toggle: selected shows plain text, and unselected
            // masks it again.
            it.isSelected = !it.isSelected
            binding.tiet.transformationMethod = if (it.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        binding.tiet.addTextChangedListener(object : TextWatcher
        {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // DDL and DATE fields take this branch even when they hold text, so they never
                // show the clear button and never clear their error from here.
                if (s.isNullOrEmpty() || layoutType == Type.DDL || layoutType == Type.DATE) {
                    if (!isInputLock) {
                        binding.acibClear.visibility = GONE
                    }
                } else {
                    // Any non-empty typed text removes a shown error. setError(null) resets the
                    // colours to NORMAL, and then only the start icon is retinted to m1_8, while
                    // the underline keeps its NORMAL colour.
                    setError(null)
                    binding.til.setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.m1_8)))
                    if (!isInputLock) {
                        binding.acibClear.visibility = VISIBLE
                    }
                }
                if (layoutType == Type.PHONE) {
                    // drop a leading zero from phone numbers
                    val text = s.toString().trim()
                    // The text watcher re-enters on the setText below. Each pass strips one
                    // leading zero, so "007" becomes "07" and then "7". Only the final pass, with
                    // no leading zero left, calls the listener.
                    // The check runs on the trimmed text, so " 05" also loses its zero and its
                    // leading spaces. A lone "0" becomes empty.
                    if (text.isNotEmpty() && text[0].toString() == "0") {
                        // The two-character case gives the same string as substring(1), so "05"
                        // becomes "5".
                        val withoutLeadingZero: String = when (text.length) {
                            1 -> ""
                            2 -> text[1].toString()
                            else -> {
                                text.substring(1, text.length)
                            }
                        }
                        binding.tiet.setText(withoutLeadingZero)
                        return
                    }
                }
                // Reached on every change except a pass that rewrote a leading zero, so the
                // listener only ever sees the cleaned text.
                listener?.onTextChanged(s)
            }
        })
        // A visible error message takes priority over focus, so focusing a field in error keeps
        // the ERROR colours. The focus listener is told in every case.
        binding.tiet.setOnFocusChangeListener { _, hasFocus ->
            changeStatus(if (binding.actvErrorMessage.visibility == VISIBLE) Status.ERROR else if (hasFocus) Status.FOCUSED else Status.NORMAL)
            focusListener?.onFocusChanged(hasFocus)
        }
    }

    /**
     * Delegating to the three-argument constructor wires all handlers first, and then the given
     * values are applied. A null icon keeps the current image, and an inputType of -1 keeps the
     * default.
     */
    constructor(
        context: Context,
        layoutType: Type = Type.NORMAL,
        iconResId: Int? = null,
        inputType: Int = -1,
        outerHint: String? = null,
        innerHint: String? = null
    ) : this(context, null, 0) {
        setLayoutType(layoutType)
        iconResId?.let { setStartIcon(it) }
        setInputType(inputType)
        setOuterHint(outerHint)
        setInnerHint(innerHint)
    }

    /**
     * The phone key is tested before the type, so a field keyed as phone becomes PHONE whatever
     * its type. A null field leaves the view unchanged, and the result is this view, for chaining.
     */
    fun generateLoginField(field: LoginField?) = apply {
        if (field != null) {
            setLayoutType(when {
                field.key == FieldKey.PHONE.keyName -> Type.PHONE
                field.type == FieldType.PASSWORD -> Type.PASSWORD
                field.type == FieldType.DDL -> Type.DDL
                field.type == FieldType.DATE -> Type.DATE
                else -> Type.NORMAL
            }, field.countryCodeList, field.ddlList)
            setStartIcon(field.fieldIconResId)
            setOuterHint(field.displayWord)
            setInnerHint(field.tipWord)
        }
    }

    /**
     * Uses the same mapping as the LoginField overload, but passes no DDL list, so a DDL sub item
     * takes setLayoutType's branch for a null list.
     */
    fun generateLoginField(subItem: SubItem?) = apply {
        if (subItem != null) {
            setLayoutType(when {
                subItem.key == FieldKey.PHONE.keyName -> Type.PHONE
                subItem.type == FieldType.PASSWORD -> Type.PASSWORD
                subItem.type == FieldType.DDL -> Type.DDL
                subItem.type == FieldType.DATE -> Type.DATE
                else -> Type.NORMAL
            }, subItem.countryCodeList)
            setStartIcon(subItem.fieldIconResId)
            setOuterHint(subItem.displayWord)
            setInnerHint(subItem.tipWord)
        }
    }

    /**
     * Uses the same hint above and inside the field. No country codes are passed, so the prefix
     * spinner is left as it was.
     */
    fun generatePhoneField(hint: String) = apply {
        setLayoutType(Type.PHONE)
        setStartIcon(R.drawable.phone_thin)
        setOuterHint(hint)
        setInnerHint(hint)
    }

    /**
     * Each branch sets only the views it names. Views changed by an earlier call with another
     * type, such as the calendar icon or a non-focusable field, keep that state.
     */
    private fun setLayoutType(layoutType: Type, countryCodeList: List<String>? = null, ddlList: List<Ddl>? = null) {
        this.layoutType = layoutType
        when (layoutType) {
            Type.NORMAL -> {
                binding.spinnerPrefix.visibility = GONE
                binding.spinnerContent.visibility = GONE
                binding.acibViewPassword.visibility = GONE
            }
            Type.PASSWORD -> {
                binding.acibViewPassword.visibility = VISIBLE
                binding.tiet.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.tiet.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            Type.PHONE -> {
                // The prefix spinner appears only when country codes are given.
                if (!countryCodeList.isNullOrEmpty()) { setPrefixSpinnerAdapter(countryCodeList) }
                binding.tiet.inputType = InputType.TYPE_CLASS_NUMBER
                binding.spinnerContent.visibility = GONE
                binding.acibViewPassword.visibility = GONE
            }
            Type.DDL -> {
                // With a list, setContentSpinner fills the spinner and routes taps to it. Without
                // one, the spinner is only shown and the field is made non-focusable, and
                // setContentSpinnerAdapter is left to supply the items.
                ddlList?.let { setContentSpinner(it) } ?: run {
                    binding.let {
                        it.tiet.isFocusable = false
                        it.spinnerContent.visibility = VISIBLE
                    }
                }
            }
            Type.DATE -> {
                binding.acibCalendar.visibility = VISIBLE
                binding.acibCalendar.setOnSingleClickListener { showCalendarDialog() }
                // The field cannot take focus, so a tap on it is forwarded to the calendar icon's
                // click, which opens the dialog.
                binding.tiet.isFocusable = false
                binding.tiet.setOnSingleClickListener { binding.acibCalendar.performClick() }
            }
        }
    }

    fun setStartIcon(startIconResId: Int) {
        val iv = binding.acivStartIcon
        // Ids that are zero or negative, such as the -1 attribute default, leave the current image
        // in place.
        if (startIconResId > 0) {
            iv.setImageResource(startIconResId)
        }
    }

    private fun setStartIconVisible(isVisible: Boolean) {
        val iv = binding.acivStartIcon
        iv.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setImeOption(option: Int) {
        val t = binding.tiet
        // Values that are zero or negative are skipped, so the -1 default keeps the field's
        // current ime options.
        if (option > 0) {
            t.imeOptions = option
        }
    }

    private fun setInputType(type: Int) {
        val t = binding.tiet
        // Values that are zero or negative are skipped, so the -1 default keeps the input type the
        // field already has.
        if (type > 0) {
            t.inputType = type
        }
    }

    fun setOuterHint(value: String?) {
        // Null becomes an empty hint, which clears any earlier hint.
        binding.til.hint = value.orEmpty()
    }

    fun setInnerHint(value: String?) {
        binding.tiet.hint = value.orEmpty()
    }

    /**
     * Undoes lock and clears the content. It unlocks the field, empties the text and the DDL key
     * held in tag, clears errors, and re-enables the input, spinners, calendar icon and sub
     * button. Nested TextInput children are reset through setSubItemEnabled(true).
     */
    fun reset() {
        isInputLock = false
        clearText()
        binding.tiet.tag = null
        clearSubItemText()
        clearError()
        clearSubItemError()
        setInputEnabled(true)
        setPrefixSpinnerEnabled(true)
        setContentSpinnerEnabled(true)
        setCalendarIconEnabled(true)
        setSubItemEnabled(true)
        setSubButtonEnabled(true)
        ContextCompat.getColorStateList(context, R.color.t1_1).apply {
            binding.acivStartIcon.imageTintList = this
        }
    }

    /**
     * Makes the field read-only, and isInputLock stops the text watcher from showing the clear
     * button again. The sub button is not disabled here, although reset re-enables it. Nested
     * TextInput children are locked too.
     */
    fun lock() {
        isInputLock = true
        setInputEnabled(false)
        setPrefixSpinnerEnabled(false)
        setContentSpinnerEnabled(false)
        setCalendarIconEnabled(false)
        binding.acibClear.visibility = GONE
        setSubItemEnabled(false)
        ContextCompat.getColorStateList(context, R.color.transparent2).apply {
            binding.acivStartIcon.imageTintList = this
        }
    }

    /**
     * A null text hides the button and keeps any earlier click listener. Otherwise the text,
     * listener and visibility are set together.
     */
    fun showSubButton(buttonText: String?, clickListener: (View) -> Unit) {
        binding.acbSubButton.apply {
            buttonText?.let { text = buttonText
                setOnSingleClickListener(onClick = clickListener)
                visibility = VISIBLE
            } ?: run { visibility = GONE
            }
        }
    }

    /**
     * A null text leaves the current label. requestLayout re-measures the button for the new text.
     */
    fun setSubButtonText(buttonText: String?) =
        binding.acbSubButton.run {
            buttonText?.let {
                text = it
                requestLayout()
            }
        }

    fun setSubButtonEnabled(enabled: Boolean) {
        binding.acbSubButton.isEnabled = enabled
    }

    /**
     * Picking item n stores dataList[n].key in the field's tag, which getText returns in DDL mode,
     * and shows that item's name as the visible text.
     */
    private fun setContentSpinner(dataList: List<Ddl>) {
        binding.spinnerContent.visibility = VISIBLE

        binding.tiet.isFocusable = false
        binding.tiet.setOnSingleClickListener { binding.spinnerContent.performClick() }

        binding.spinnerContent.setAdapter(dataList, false)
        binding.spinnerContent.setListener(object : Spinner.Listener {
            override fun onItemSelected(position: Int) {
                dataList[position].also {
                    binding.tiet.tag = it.key
                    binding.tiet.setText(it.name)
                }
            }

        })
    }

    /**
     * Selections go only to contentSpinnerListener as a position. This path writes no key to the
     * tag, so getText in DDL mode does not reflect these picks.
     */
    fun setContentSpinnerAdapter(ddlObjList: List<GeneralDDL>) {
        binding.spinnerContent.apply {
            setAdapter(ddlObjList)
            setListener(object : Spinner.Listener {
                override fun onItemSelected(position: Int) {
                    contentSpinnerListener?.onItemSelected(position)
                    binding.tiet.setText(" ")// placeholder so the field is no longer empty
                }
            })
        }
    }

    fun selectContentSpinnerItem(position: Int) {
        binding.spinnerContent.selectItemPosition(position)
    }

    fun getContentSpinnerSelectedPosition() = binding.spinnerContent.getSelectedItemPosition()

    fun getContentSpinnerSelectedItemText() = binding.spinnerContent.getSelectedItemText()

    private fun setContentSpinnerEnabled(enabled: Boolean) {
        binding.spinnerContent.setSelectable(enabled)
    }

    /**
     * Each country code string is wrapped in a GeneralDDLObject before it reaches the spinner.
     * prefixSpinnerListener is read when an item is selected, so it can be set before or after
     * this call.
     */
    private fun setPrefixSpinnerAdapter(dataList: List<String>) {
        binding.spinnerPrefix.apply {
            visibility = VISIBLE
            setAdapter(dataList.map { GeneralDDLObject(it) })
            setListener(object : Spinner.Listener {
                override fun onItemSelected(position: Int) {
                    prefixSpinnerListener?.onItemSelected(position)
                }
            })
        }
    }

    fun setPrefixSpinnerListener(l: SpinnerListener) {
        this.prefixSpinnerListener = l
    }

    fun getPrefixSpinnerSelectedText() = binding.spinnerPrefix.getSelectedItemText()

    fun setPrefixSpinnerEnabled(enabled: Boolean) {
        binding.spinnerPrefix.isEnabled = enabled
    }

    /**
     * A null or empty value acts like clearError. Any other text shows the message and switches to
     * the ERROR colours, which the focus handler keeps until the message is hidden.
     */
    fun setError(value: String?) {
        binding.actvErrorMessage.apply {
            if (value.isNullOrEmpty()) {
                text = ""
                visibility = GONE
                changeStatus(Status.NORMAL)
            } else {
                text = value
                visibility = VISIBLE
                changeStatus(Status.ERROR)
            }
        }
    }

    fun clearError() {
        binding.actvErrorMessage.apply {
            text = ""
            visibility = GONE
            changeStatus(Status.NORMAL)
        }
    }
    /**
     * Maps each status to a colour resource for the start icon and for the underline. NORMAL uses
     * a different shade on each of the two, while FOCUSED and ERROR use the same colour on both.
     */
    private fun changeStatus(status: Status) {
        binding.acivStartIcon.apply {
            val color = when (status) {
                Status.NORMAL -> R.color.t1_1
                Status.FOCUSED -> R.color.m1_8
                Status.ERROR -> R.color.alert_error
            }
            val colorTintStateList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
            imageTintList = colorTintStateList
        }
        binding.vUnderLine.apply {
            val color = when (status) {
                Status.NORMAL -> R.color.t1_8
                Status.FOCUSED -> R.color.m1_8
                Status.ERROR -> R.color.alert_error
            }
            val colorTintStateList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
            backgroundTintList = colorTintStateList
        }
    }

    /**
     * Only children that are TextInput views take part in the clear, error, lock and reset passes
     * below. Other views are added but skipped by the safe casts.
     */
    fun addSubItem(subItem: View) {
        binding.llcSubItemsContainer.apply {
            visibility = VISIBLE
            addView(subItem)
        }
    }

    fun clearSubItemText() {
        binding.llcSubItemsContainer.apply {
            repeat(childCount) {
                (getChildAt(it) as? TextInput)?.clearText()
            }
        }
    }

    private fun clearSubItemError() {
        binding.llcSubItemsContainer.apply {
            repeat(childCount) {
                (getChildAt(it) as? TextInput)?.clearError()
            }
        }
    }

    private fun setSubItemEnabled(enabled: Boolean) {
        binding.llcSubItemsContainer.apply {
            repeat(childCount) {
                (getChildAt(it) as? TextInput)?.apply {
                    // Enabling calls the child's full reset, so it also clears the child's text
                    // and errors, not just its enabled state.
                    if (enabled) {
                        reset()
                    } else {
                        lock()
                    }
                }
            }
        }
    }

    /**
     * Clearing fires the text watcher with empty text, which hides the clear button unless the
     * field is locked.
     */
    fun clearText() = binding.tiet.text?.clear()

    fun setText(value: String) = binding.tiet.setText(value)

    /**
     * In DDL mode this returns the key that setContentSpinner stored in the tag, not the shown
     * name. A missing or non-String tag gives an empty string.
     */
    fun getText() =
        binding.tiet.run {
            if (layoutType == Type.DDL) {
                tag as? String
            } else {
                text.toString()
            }
        }.orEmpty()

    private fun setInputEnabled(enabled: Boolean) {
        binding.tiet.apply {
            isEnabled = enabled
            // The text colour follows the enabled flag just set: t1_1 when enabled and t1_7 when
            // disabled.
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isEnabled) {
                    R.color.t1_1
                } else {
                    R.color.t1_7
                }))
        }
    }

    private fun setCalendarIconEnabled(enabled: Boolean) {
        binding.acibCalendar.isEnabled = enabled
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setContentSpinnerListener(contentSpinnerListener: SpinnerListener) {
        this.contentSpinnerListener = contentSpinnerListener
    }

    /**
     * Opens a single date dialog, set in advance from the field's current text.
     */
    private fun showCalendarDialog() {
        val selectedDate = Calendar.getInstance()
        binding.tiet.let { date ->
            datePickDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
            val dateStr = date.text.toString()
            // Text that is empty, or that fails to parse as MM/dd/yyyy, leaves the picker on the
            // current date.
            if (dateStr.isNotEmpty()) {
                val cal = DateHelper.getInstance().parse("MM/dd/yyyy", dateStr)
                if (cal != null) {
                    selectedDate.time = cal
                }
            }
            // The picker reports a zero-based month, as Calendar numbers its months, so the
            // callback sets it directly. It then writes the date back in MM/dd/yyyy form, which
            // the next opening parses.
            datePickDialog = DatePickerDialog(
                date.context,
                R.style.DatePickerDialogTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    selectedDate[year, monthOfYear] = dayOfMonth
                    date.setText(DateHelper.getInstance().format("MM/dd/yyyy", selectedDate))
                },
                selectedDate[Calendar.YEAR],
                selectedDate[Calendar.MONTH],
                selectedDate[Calendar.DAY_OF_MONTH]
            )
            datePickDialog?.run {
                // The limits are applied after construction and before show, using the Calendar
                // values held at this moment.
                maxDate?.let { datePicker.maxDate = it.timeInMillis }
                minDate?.let { datePicker.minDate = it.timeInMillis }
            }
            datePickDialog?.show()
        }
    }

    fun setMaxDate(calendar: Calendar) {
        this.maxDate = calendar
    }

    fun setMinDate(calendar: Calendar) {
        this.minDate = calendar
    }

    fun setFocusListener(l: FocusListener) {
        this.focusListener = l
    }

    /**
     * These single-method interfaces let callers pass a lambda to setListener,
     * setContentSpinnerListener, setPrefixSpinnerListener or setFocusListener.
     */
    fun interface Listener {
        fun onTextChanged(value: CharSequence?)
    }

    fun interface SpinnerListener {
        fun onItemSelected(position: Int)
    }

    fun interface FocusListener {
        fun onFocusChanged(isFocused: Boolean)
    }
}
