/*
 * Builds an outlined text field from an inflated binding and keeps its look in step with its
 * state. The constructor hides each optional part, reads title, hint, input type and oti_type from
 * XML, then wires every click, focus and text listener once. Later calls only show parts, change
 * text or swap the listener slot that a handler reads when its event fires. The outline colour
 * depends on two inputs, the error flag and the edit text's focus, and updateStatus recomputes it
 * whenever either changes. Dates move as yyyy-MM-dd text between setDate, the picker and getDate.
 */
package com.example.ralranex.component;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.example.ralranex.R;
import com.example.ralranex.dataObject.DateTime;
import com.example.ralranex.dataObject.GeneralDDLObject;
import com.example.ralranex.dataObject.field.FieldKey;
import com.example.ralranex.dataObject.field.FieldType;
import com.example.ralranex.dataObject.field.SubItem;
import com.example.ralranex.databinding.LayoutOutlinedTextInputBinding;
import com.example.ralranex.interfaces.Field;
import com.example.ralranex.interfaces.GeneralDDL;
import com.example.ralranex.tools.CurrencyInputFilter;
import com.example.ralranex.tools.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Outlined text field with a title above it and an error text under it. Its type (XML oti_type, or the
 * field it is generated from) adds one action: a password eye, a date picker, a search button or a copy
 * icon. Written in Java so that Kotlin callers may use both the setter and the property forms, and
 * override Listener with a nullable or a non-null text.
 */
public class OutlinedTextInput extends ConstraintLayout {

    /**
     * These are the values read from oti_type and passed to setType. Any other int shows none of
     * the four actions and leaves typing as it was.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_PASSWORD = 1;
    private static final int TYPE_DATE = 2;
    private static final int TYPE_SEARCH = 3;
    private static final int TYPE_COPY = 4;

    /** Dates are shown and returned as yyyy-MM-dd; the screens parse getDate() with this pattern. */
    private static final String DATE_FORMAT = DateHelper.FORMAT_YEAR_MONTH_DAY_WITH_HYPHEN;

    /**
     * updateStatus ranks these: an error wins over focus, so a focused field in error still draws
     * the error colour.
     */
    private enum Status {NORMAL, FOCUSED, ERROR}

    private final LayoutOutlinedTextInputBinding binding;
    /**
     * This is the background of the text container. Its corner radius is set once in the
     * constructor, and updateStatus redraws its stroke.
     */
    private final GradientDrawable outline = new GradientDrawable();
    private int type = TYPE_NORMAL;
    /**
     * Set only through setErrorState. It is kept apart from focus, so losing focus does not clear
     * an error.
     */
    private boolean isError = false;
    /**
     * Each listener is a single slot read when its event fires, so it may be set or replaced after
     * the view is built. Null silences it.
     */
    private Listener listener;
    private SearchListener searchListener;
    private SpinnerListener prefixSpinnerListener;
    private SubButtonClickListener subButtonClickListener;
    /**
     * The picker's bounds are applied at its next opening only. A date already in the field is not
     * checked against them.
     */
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * The last picker shown, kept so that opening a new one first dismisses it.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * A view built in code has no attributes, so it starts as TYPE_NORMAL with no title or hint.
     */
    public OutlinedTextInput(@NonNull Context context) {
        this(context, null);
    }

    public OutlinedTextInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlinedTextInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutOutlinedTextInputBinding.inflate(LayoutInflater.from(context), this, true);

        // Every optional part starts hidden. setTitleText, setErrorText, showSubButton, addSubItem
        // and setPrefixSpinner each show their own part.
        binding.actvTitle.setVisibility(GONE);
        binding.actvError.setVisibility(GONE);
        binding.actvSubButton.setVisibility(GONE);
        binding.llcSubItemsContainer.setVisibility(GONE);
        binding.spinnerPrefix.setVisibility(GONE);
        // This is 8dp in pixels: at density 3 the radius is 24 px.
        outline.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        binding.clTextInputContainer.setBackground(outline);

        int layoutType = TYPE_NORMAL;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OutlinedTextInput);
            String title = typedArray.getString(R.styleable.OutlinedTextInput_oti_title);
            if (title != null) setTitleText(title);
            String hint = typedArray.getString(R.styleable.OutlinedTextInput_android_hint);
            if (hint != null) setHint(hint);
            // A missing android:inputType gives -1, and 0 is skipped too. So the edit text keeps
            // its layout's input type unless a positive value is given.
            int inputType = typedArray.getInt(R.styleable.OutlinedTextInput_android_inputType, -1);
            if (inputType > 0) binding.acet.setInputType(inputType);
            // An absent oti_type gives TYPE_NORMAL. setType runs after the attributes, so a
            // password type replaces any android:inputType given in XML.
            layoutType = typedArray.getInt(R.styleable.OutlinedTextInput_oti_type, TYPE_NORMAL);
            typedArray.recycle();
        }
        setType(layoutType);

        // Changes from code through setText, clear and setDate also reach onTextChanged, so the
        // listener hears them as well as typing.
        binding.acet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards the whole new text, not just the changed range.
                if (listener != null) listener.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Gaining or losing focus redraws the outline colour.
        binding.acet.setOnFocusChangeListener((v, hasFocus) -> updateStatus());
        binding.acivViewPassword.setOnClickListener(v -> {
            // Selected means shown: the first tap reveals the text, and the next hides it again.
            v.setSelected(!v.isSelected());
            binding.acet.setTransformationMethod(v.isSelected()
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Keeps the caret after the last character once the transformation is swapped.
            setCursorToEnd();
        });
        binding.flCalendar.setOnClickListener(v -> showDatePicker());
        binding.mcvSearch.setOnClickListener(v -> {
            // Passes the text as it stands at click time, untrimmed.
            if (searchListener != null) searchListener.onSearchClicked(getText());
        });
        binding.flCopy.setOnClickListener(v -> copyText());
        binding.actvSubButton.setOnClickListener(v -> {
            if (subButtonClickListener != null) subButtonClickListener.onSubButtonClicked();
        });
        // Draws the first stroke; until this call the outline has no border.
        updateStatus();
    }

    /** Shows only the action of the given type. Date and copy fields take no typing. */
    private void setType(int type) {
        this.type = type;
        binding.flViewPassword.setVisibility(type == TYPE_PASSWORD ? VISIBLE : GONE);
        binding.flCalendar.setVisibility(type == TYPE_DATE ? VISIBLE : GONE);
        binding.mcvSearch.setVisibility(type == TYPE_SEARCH ? VISIBLE : GONE);
        binding.flCopy.setVisibility(type == TYPE_COPY ? VISIBLE : GONE);
        if (type == TYPE_PASSWORD) {
            // The password input type and the dot transformation are set together, so the text
            // starts hidden while the eye starts unselected.
            binding.acet.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.acet.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (type == TYPE_DATE || type == TYPE_COPY) {
            // The field is not focusable, so no keyboard opens. A date field's text then changes
            // only through the picker or setText, and a copy field's text only through setText.
            binding.acet.setFocusable(false);
            binding.acet.setCursorVisible(false);
        }
        if (type == TYPE_DATE) {
            // A tap on the text itself opens the picker, as the calendar icon does.
            binding.acet.setOnClickListener(v -> showDatePicker());
        }
    }

    /**
     * Builds the input for a profile or account field: its name as the title, its tip as the hint and
     * its value as the text. A phone field gets the country code prefix when codes are given.
     */
    public OutlinedTextInput generateWithField(Field field, boolean isTitleVisible) {
        // This is the same as passing no country codes, so a phone field gets no prefix spinner.
        return generateWithField(field, isTitleVisible, null);
    }

    public OutlinedTextInput generateWithField(Field field, boolean isTitleVisible, @Nullable List<String> countryCodeList) {
        // The value is set after setup, so the text listener fires for it if one is already set.
        setup(field.getKey(), field.getType(), field.getDisplayWord(), field.getTipWord(), isTitleVisible, countryCodeList);
        setText(field.getValue());
        return this;
    }

    /**
     * Unlike generateWithField, this sets no text. The country codes come from the sub item
     * itself.
     */
    public OutlinedTextInput generateWithSubItem(SubItem subItem, boolean isTitleVisible) {
        setup(subItem.getKey(), subItem.getType(), subItem.getDisplayWord(), subItem.getTipWord(), isTitleVisible, subItem.getCountryCodeList());
        return this;
    }

    private void setup(String key, FieldType fieldType, String title, String hint, boolean isTitleVisible, @Nullable List<String> countryCodeList) {
        // Only PASSWORD and DATE change the layout type. Any other field type keeps whatever type
        // is already set.
        if (fieldType == FieldType.PASSWORD) {
            setType(TYPE_PASSWORD);
        } else if (fieldType == FieldType.DATE) {
            setType(TYPE_DATE);
        }
        // With isTitleVisible false the title is left as it was.
        if (isTitleVisible) setTitleText(title);
        setHint(hint);
        // The match is on key name, not field type. A phone field gets the phone keypad, and it
        // gets a prefix spinner only when the code list is non-empty.
        if (FieldKey.PHONE.getKeyName().equals(key)) {
            binding.acet.setInputType(InputType.TYPE_CLASS_PHONE);
            if (countryCodeList != null && !countryCodeList.isEmpty()) {
                setPrefixSpinner(countryCodeList);
            }
        }
    }

    private void setPrefixSpinner(List<String> countryCodeList) {
        // There is one entry per code in list order, so a spinner position is also an index into
        // countryCodeList.
        List<GeneralDDL> ddlList = new ArrayList<>();
        for (String code : countryCodeList) {
            ddlList.add(new GeneralDDLObject(code, -1, "", null, false, false));
        }
        binding.spinnerPrefix.setVisibility(VISIBLE);
        binding.spinnerPrefix.setAdapter(ddlList, true);
        // The spinner holds only this lambda, which looks up prefixSpinnerListener at each
        // selection.
        binding.spinnerPrefix.setListener(position -> {
            if (prefixSpinnerListener != null) prefixSpinnerListener.onItemSelected(position);
        });
    }

    public String getPrefixSpinnerSelectedText() {
        return binding.spinnerPrefix.getSelectedItemText();
    }

    // <editor-fold desc="Text">
    public String getText() {
        // Never returns null: a null Editable reads as an empty string.
        Editable text = binding.acet.getText();
        return text == null ? "" : text.toString();
    }

    public void setText(String text) {
        // Null is stored as empty text, so getText then returns "".
        binding.acet.setText(text == null ? "" : text);
    }

    public void clear() {
        Editable text = binding.acet.getText();
        // Clears the Editable in place, and that change also reaches the text listener.
        if (text != null) text.clear();
    }

    public String getHint() {
        CharSequence hint = binding.acet.getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setHint(String hint) {
        binding.acet.setHint(hint);
    }

    public void setTitleText(@Nullable String title) {
        binding.actvTitle.setText(title);
        // Null or empty hides the title row, so an empty title leaves no blank space above the
        // field.
        binding.actvTitle.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    public void setCursorToEnd() {
        // Puts the caret after the last character of the current text.
        binding.acet.setSelection(binding.acet.length());
    }

    /** Amount fields: decimals only, with no more integer digits than maxValue has. */
    public void setCurrencyFilter(boolean isEnabled, String maxValue) {
        if (isEnabled) {
            binding.acet.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            binding.acet.setFilters(new InputFilter[]{new CurrencyInputFilter(maxValue, 2)});
        } else {
            // An empty filter array removes every filter on the field. The numeric input type set
            // when enabling stays in place.
            binding.acet.setFilters(new InputFilter[0]);
        }
    }

    /** A disabled field keeps its text, greyed, and takes no typing and no date picking. */
    public void setIsEnabled(boolean isEnabled) {
        binding.acet.setEnabled(isEnabled);
        // Only the text colour marks the state; the outline keeps its current colour.
        binding.acet.setTextColor(ContextCompat.getColor(getContext(), isEnabled ? R.color.t1_1 : R.color.t1_7));
        // The calendar icon's click is disabled too, and showDatePicker also returns early for a
        // disabled field.
        binding.flCalendar.setEnabled(isEnabled);
    }

    /**
     * Changes only the outline colour and leaves the message under the field as it is. This lets a
     * caller flag a field with no message.
     */
    public void setErrorState(boolean isError) {
        this.isError = isError;
        updateStatus();
    }

    /** Shows the message under the field; null or empty hides it and ends the error state. */
    public void setErrorText(@Nullable String errorText) {
        boolean hasError = errorText != null && !errorText.isEmpty();
        // The text is set even when it will be hidden, so an empty string replaces any old
        // message.
        binding.actvError.setText(errorText);
        binding.actvError.setVisibility(hasError ? VISIBLE : GONE);
        setErrorState(hasError);
    }

    /** The outline takes the same colours as TextInput's underline; its inside stays clear. */
    private void updateStatus() {
        Status status = isError ? Status.ERROR : binding.acet.hasFocus() ? Status.FOCUSED : Status.NORMAL;
        int color;
        switch (status) {
            case ERROR:
                color = R.color.alert_error;
                break;
            case FOCUSED:
                color = R.color.m1_8;
                break;
            default:
                color = R.color.t1_8;
        }
        // The stroke width is the density rounded to whole pixels, with a minimum of 1. Density
        // 2.75 gives 3 px, and density 0.4 gives 1 px.
        outline.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), ContextCompat.getColor(getContext(), color));
    }
    // </editor-fold>

    // <editor-fold desc="Dates">
    public void setDate(Calendar calendar) {
        // Goes through setText, so the text listener fires with the formatted date.
        setText(DateHelper.Companion.getInstance().format(DATE_FORMAT, calendar));
    }

    /** The date as yyyy-MM-dd. */
    @NonNull
    public String getDate() {
        return getDate(DateTime.NONE);
    }

    /** MIN and MAX give the first or last second of the day, as yyyy-MM-dd HH:mm:ss. */
    @NonNull
    public String getDate(DateTime dateTime) {
        // NONE returns the field text untouched, whether or not it is a valid date.
        if (dateTime == DateTime.NONE) return getText();
        return DateHelper.Companion.getInstance().format(DATE_FORMAT,
                DateHelper.FORMAT_YEAR_MONTH_DAY_WITH_HYPHEN_AND_TIME, getText(), dateTime);
    }

    @Nullable
    public Calendar getMinDate() {
        return minDate;
    }

    public void setMinDate(@Nullable Calendar minDate) {
        // The bound is only stored here; the next showDatePicker applies it.
        this.minDate = minDate;
    }

    @Nullable
    public Calendar getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(@Nullable Calendar maxDate) {
        this.maxDate = maxDate;
    }

    /** Opens on the field's date (today when empty); the bounds are read at each opening. */
    private void showDatePicker() {
        // This covers taps on the text itself: a disabled field opens nothing.
        if (!binding.acet.isEnabled()) return;
        // Closes a picker that is still showing, so two never stack.
        if (datePickerDialog != null && datePickerDialog.isShowing()) datePickerDialog.dismiss();
        // Starts as now and is replaced only when the field text parses to a date.
        Calendar selected = Calendar.getInstance();
        try {
            Date date = DateHelper.Companion.getInstance().parse(DATE_FORMAT, getText());
            if (date != null) selected.setTime(date);
        } catch (Exception e) {
            // unparsable text: open on today
        }
        datePickerDialog = new DatePickerDialog(getContext(), R.style.DatePickerDialogTheme,
                (view, year, month, dayOfMonth) -> {
                    selected.set(year, month, dayOfMonth);
                    setDate(selected);
                },
                selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // Bounds are epoch milliseconds, read from the fields at this opening.
        if (minDate != null) datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        if (maxDate != null) datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.show();
    }
    // </editor-fold>

    private void copyText() {
        String text = getText();
        // Only an empty text gets the blank message; a text of spaces is copied as it is.
        if (text.isEmpty()) {
            Toast.makeText(getContext(), getContext().getString(R.string.copied_content_is_blank), Toast.LENGTH_SHORT).show();
        } else {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text as plain text under a fixed label, and the toast repeats the copied
            // text.
            clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
            Toast.makeText(getContext(), getContext().getString(R.string.copied, text), Toast.LENGTH_SHORT).show();
        }
    }

    // <editor-fold desc="Sub button and sub items">
    public void showSubButton(@Nullable String buttonText) {
        // Sets the text and shows the button; nothing in this class hides it again.
        binding.actvSubButton.setText(buttonText);
        binding.actvSubButton.setVisibility(VISIBLE);
    }

    public void setSubButtonText(@Nullable String buttonText) {
        // Changes only the text. A hidden button stays hidden until showSubButton is called.
        binding.actvSubButton.setText(buttonText);
    }

    public void setSubButtonEnabled(boolean isEnabled) {
        binding.actvSubButton.setEnabled(isEnabled);
        // A disabled button also fades to 60% opacity.
        binding.actvSubButton.setAlpha(isEnabled ? 1f : 0.6f);
    }

    public void addSubItem(View subItem) {
        // Views are appended in call order. The container, hidden at first, is shown on the first
        // add.
        binding.llcSubItemsContainer.setVisibility(VISIBLE);
        binding.llcSubItemsContainer.addView(subItem);
    }
    // </editor-fold>

    // <editor-fold desc="Listeners">
    @Nullable
    public Listener getListener() {
        return listener;
    }

    /**
     * Replaces any earlier listener; null stops text callbacks.
     */
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void setSearchListener(@Nullable SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setPrefixSpinnerListener(@Nullable SpinnerListener prefixSpinnerListener) {
        this.prefixSpinnerListener = prefixSpinnerListener;
    }

    public void setSubButtonClickListener(@Nullable SubButtonClickListener subButtonClickListener) {
        this.subButtonClickListener = subButtonClickListener;
    }

    public interface Listener {
        /**
         * Called on every text change, whether from typing or from code.
         */
        void onTextChanged(CharSequence text);
    }

    public interface SearchListener {
        /**
         * Receives the field text at the moment of the tap.
         */
        void onSearchClicked(String text);
    }

    public interface SpinnerListener {
        /**
         * Receives the position in the country code list given to the spinner.
         */
        void onItemSelected(int position);
    }

    public interface SubButtonClickListener {
        /**
         * Called on each tap of the sub button.
         */
        void onSubButtonClicked();
    }
    // </editor-fold>
}
