/*
 * Builds a composite input control: a LinearLayout that inflates a row with an EditText, an
 * optional leading icon, a loading view, success and clear icons and an error label, then adds
 * that row as a child. init reads the XML attributes, wires the clear icon and applies the
 * disabled state. Callers then attach a mask with setTextWatcher, which hands this Field to the
 * chosen watcher. Visual state lives in the background view's drawable and the text colors;
 * showError, showOk and setDisabled each overwrite them, so whichever runs last decides the look.
 */
package com.telravia.vesti.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telravia.vesti.R;
import com.telravia.vesti.component.textwatcher.BaseTextWatcher;
import com.telravia.vesti.component.textwatcher.CepTextWatcher;
import com.telravia.vesti.component.textwatcher.CnpjEmailTextWatcher;
import com.telravia.vesti.component.textwatcher.CnpjTextWatcher;
import com.telravia.vesti.component.textwatcher.CpfCnpjEmailTextWatcher;
import com.telravia.vesti.component.textwatcher.CpfCnpjTextWatcher;
import com.telravia.vesti.component.textwatcher.CpfEmailTextWatcher;
import com.telravia.vesti.component.textwatcher.CpfTextWatcher;
import com.telravia.vesti.component.textwatcher.DefaultWithoutCloseTextWatcher;
import com.telravia.vesti.component.textwatcher.PhoneMaskTextWatcher;
import com.telravia.vesti.component.textwatcher.UFTextWatcher;
import com.telravia.vesti.util.FontsOverride;

public class Field extends LinearLayout {

    /**
     * Mask codes for setTextWatcher; any other int falls through to the same watcher as
     * DEFAULT_MASK.
     */
    public static final int DEFAULT_MASK = 1000;
    public static final int USER_IDENTIFICATION_MASK = 1001;
    public static final int CELLPHONE_MASK = 1002;
    public static final int CNPJ_MASK = 1003;
    public static final int CPF_EMAIL_MASK = 1004;
    public static final int CNPJ_EMAIL_MASK = 1005;
    public static final int CPF_CNPJ_MASK = 1006;
    public static final int CPF_MASK = 1007;
    public static final int CEP_MASK = 1008;
    public static final int UF_MASK = 1009;
    public static final int DEFAULT_MASK_WITHOUT_CLOSE = 1010;

    private EditText editTextField;
    private TextView errorTextView;
    /**
     * Holds the XML inputType with the no-suggestions flag added at init; setInputType later
     * replaces it without that flag.
     */
    private int inputType;
    private View loadingView;
    private View backgroundView;
    private View iconOk;
    private int iconResource;
    private View iconClose;
    private ImageView imageViewIcon;
    private String hint;
    private Drawable drawableError;
    private Drawable drawableOk;
    private Drawable drawableDefault;
    private Drawable drawableDisabled;
    private boolean fieldDisabled = false;
    private int colorError;
    private int colorDefault;
    /**
     * Kept so focus and showOk can reach the input method service and color resources after
     * construction.
     */
    private Context context;

    /**
     * Added to this view's id to give the inner EditText its own id. For example, a Field with id
     * 100 gets an EditText with id 3422. A Field built in code without an id (-1) gets 3321.
     */
    private static final int ID_EDIT = 3322;

    public Field(Context context) {
        super(context);
        init(null, 0, context);
    }

    public Field(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public Field(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    /**
     * defStyleRes only reaches the superclass; the attribute lookup in init passes defStyleAttr
     * with a zero default style resource.
     */
    public Field(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, context);
    }

    private void init(AttributeSet attrs, int defStyle, final Context context) {
        this.context = context;
        // Inflated without a parent, so the root's XML layout params are dropped; the next line
        // sets width and height explicitly before the row is added.
        LinearLayout linearLayout = (LinearLayout) inflate(getContext(), R.layout.component_field, null);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Field, defStyle, 0);
        hint = a.getString(R.styleable.Field_hint);
        // Suggestions are always turned off. For example, an XML value of TYPE_CLASS_NUMBER (2)
        // becomes 2 | TYPE_TEXT_FLAG_NO_SUGGESTIONS.
        inputType = a.getInt(R.styleable.Field_inputType, InputType.TYPE_CLASS_TEXT) | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        iconResource = a.getResourceId(R.styleable.Field_icon, 0);
        fieldDisabled = a.getBoolean(R.styleable.Field_disabled, false);

        backgroundView = linearLayout.findViewById(R.id.background);
        loadingView = linearLayout.findViewById(R.id.loading);
        iconOk = linearLayout.findViewById(R.id.success);
        iconClose = linearLayout.findViewById(R.id.close);

        // Clearing sets empty text, so attached watchers see the change. Focus and the soft
        // keyboard then return to the field.
        iconClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editTextField.setText(null);
                focus();
            }
        });

        editTextField = linearLayout.findViewById(R.id.field);
        imageViewIcon = linearLayout.findViewById(R.id.icon);
        errorTextView = linearLayout.findViewById(R.id.error);
        errorTextView.setTypeface(FontsOverride.fontMedium(context.getAssets()));

        drawableError = ContextCompat.getDrawable(context, R.drawable.shape_error);
        drawableDefault = ContextCompat.getDrawable(context, R.drawable.shape_field);
        drawableDisabled = ContextCompat.getDrawable(context, R.drawable.shape_field_diabled);
        colorError = ContextCompat.getColor(context, R.color.colorError);
        colorDefault = ContextCompat.getColor(context, R.color.colorLight);
        drawableOk = ContextCompat.getDrawable(context, R.drawable.shape_ok);

        if (hint != null) {
            editTextField.setHint(hint);
        }

        editTextField.setInputType(inputType);
        // Uses the id this Field already has at this point, which the View constructor sets from
        // android:id when inflated from XML.
        editTextField.setId(this.getId() + ID_EDIT);
        editTextField.setTypeface(FontsOverride.fontMedium(context.getAssets()));

        if (iconResource != 0) {
            imageViewIcon.setImageResource(iconResource);
        } else {
            imageViewIcon.setVisibility(View.GONE);
        }

        // Runs before the row is attached, so the field starts with either the disabled or the
        // default background.
        setDisabled(this.fieldDisabled);

        this.addView(linearLayout);

        // Recycled last; every attribute value has already been copied into fields.
        a.recycle();
    }

    public void setImeOptions(int actionId) {
        editTextField.setImeOptions(actionId);
    }

    public void setOnEditorActionListener(final TextView.OnEditorActionListener listener) {
        editTextField.setOnEditorActionListener(listener);
    }

    /**
     * Overridden so the listener receives focus changes of the inner EditText instead of the
     * container.
     */
    @Override
    public void setOnFocusChangeListener(final OnFocusChangeListener listener) {
        editTextField.setOnFocusChangeListener(listener);
    }

    /**
     * Each call adds another listener rather than replacing one, so calling it twice leaves two
     * masks reacting to the same edits.
     */
    public void setTextWatcher(int type) {
        switch (type) {
            case DEFAULT_MASK:
                editTextField.addTextChangedListener(new BaseTextWatcher(this));
                break;
            case USER_IDENTIFICATION_MASK:
                editTextField.addTextChangedListener(new CpfCnpjEmailTextWatcher(this));
                break;
            case CELLPHONE_MASK:
                editTextField.addTextChangedListener(new PhoneMaskTextWatcher(this));
                break;
            case CNPJ_MASK:
                editTextField.addTextChangedListener(new CnpjTextWatcher(this));
                break;
            case CPF_EMAIL_MASK:
                editTextField.addTextChangedListener(new CpfEmailTextWatcher(this));
                break;
            case CNPJ_EMAIL_MASK:
                editTextField.addTextChangedListener(new CnpjEmailTextWatcher(this));
                break;
            case CPF_CNPJ_MASK:
                editTextField.addTextChangedListener(new CpfCnpjTextWatcher(this));
                break;
            case CPF_MASK:
                editTextField.addTextChangedListener(new CpfTextWatcher(this));
                break;
            case CEP_MASK:
                editTextField.addTextChangedListener(new CepTextWatcher(this));
                break;
            case UF_MASK:
                editTextField.addTextChangedListener(new UFTextWatcher(this));
                break;
            case DEFAULT_MASK_WITHOUT_CLOSE:
                editTextField.addTextChangedListener(new DefaultWithoutCloseTextWatcher(this));
                break;
            default:
                editTextField.addTextChangedListener(new BaseTextWatcher(this));
                break;
        }
    }

    /**
     * Also hides the success icon, so the success and clear icons are not shown together by this
     * call.
     */
    public void showClose() {
        iconOk.setVisibility(View.GONE);
        iconClose.setVisibility(View.VISIBLE);
    }

    public void hideClose() {
        iconClose.setVisibility(View.GONE);
    }

    /**
     * Sets the message first, then switches the label, icon tint, text color and background to the
     * error style.
     */
    public void setError(String error) {
        errorTextView.setText(error);
        showError(true);
    }

    /**
     * Hides the error label and clear icon and swaps in the ok background. It leaves the leading
     * icon's color filter untouched, so a tint set by showError stays.
     */
    public void showOk() {
        errorTextView.setVisibility(View.GONE);
        iconClose.setVisibility(View.GONE);
        editTextField.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        setSupportBackground(drawableOk);
    }

    /**
     * The false branch restores drawableDefault even if the field was disabled; the EditText's
     * enabled state does not change here.
     */
    public void showError(boolean show) {
        if (show) {
            errorTextView.setVisibility(View.VISIBLE);
            iconOk.setVisibility(View.GONE);
            imageViewIcon.setColorFilter(colorError);
            editTextField.setTextColor(colorError);
            setSupportBackground(drawableError);
        } else {
            errorTextView.setVisibility(View.GONE);
            iconOk.setVisibility(View.GONE);
            imageViewIcon.setColorFilter(colorDefault);
            editTextField.setTextColor(colorDefault);
            setSupportBackground(drawableDefault);
        }
    }
    /**
     * Moves the cursor to the end of the new text. For example, "abc" leaves the selection at 3.
     */
    public void setText(String text) {
        editTextField.setText(text);
        editTextField.setSelection(editTextField.length());
    }

    public String getText() {
        return editTextField.getText().toString();
    }

    /**
     * Applies the type as given; unlike init, it does not add the no-suggestions flag.
     */
    public void setInputType(int type) {
        this.inputType = type;
        editTextField.setInputType(this.inputType);
    }

    /**
     * The clear icon is hidden in both branches, and hiding the loader does not bring it back.
     */
    public void showLoading(boolean show) {
        hideClose();
        if (show) {
            loadingView.setVisibility(VISIBLE);
        } else {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Enabling also resets the background to drawableDefault, which replaces any error or ok
     * background.
     */
    public void setDisabled(boolean disabled) {
        if (disabled) {
            setSupportBackground(drawableDisabled);
            editTextField.setEnabled(false);
        } else {
            setSupportBackground(drawableDefault);
            editTextField.setEnabled(true);
        }
    }

    /**
     * setBackground exists from API 16; older versions use the equivalent setBackgroundDrawable.
     */
    private void setSupportBackground(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            backgroundView.setBackground(drawable);
        } else {
            backgroundView.setBackgroundDrawable(drawable);
        }
    }

    public void setImageViewIcon(int resource) {
        imageViewIcon.setImageResource(resource);
        imageViewIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Converts dp to pixels with the screen density and truncates. For example, 24 dp at density
     * 2.0 gives 48 px. It writes into the icon's existing layout params, then requests a relayout.
     */
    public void setImageViewIconSize(int dpWidth, int dpHeight) {
        int pxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpWidth, this.getResources().getDisplayMetrics());
        int pxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight, this.getResources().getDisplayMetrics());

        imageViewIcon.getLayoutParams().width = pxWidth;
        imageViewIcon.getLayoutParams().height = pxHeight;
        imageViewIcon.requestLayout();
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the resources.
     */
    public void setHintTextColor(int color) {
        editTextField.setHintTextColor(getResources().getColor(color));
    }

    /**
     * The new drawable is shown at once and is also what showError(false) and setDisabled(false)
     * restore later.
     */
    public void setDrawableDefault(Drawable drawable) {
        this.drawableDefault = drawable;
        setSupportBackground(this.drawableDefault);
    }

    public void setTypeFace(Typeface typeface) {
        editTextField.setTypeface(typeface);
    }

    public EditText getEditTextField() {
        return editTextField;
    }

    public void setHint(String hint) {
        editTextField.setHint(hint);
    }

    /**
     * Requests focus first so the implicit keyboard request targets this EditText.
     */
    public void focus() {
        editTextField.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editTextField, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Colors only the inner EditText, not the container or the background view.
     */
    @Override
    public void setBackgroundColor(int color) {
        editTextField.setBackgroundColor(color);
    }
}
