/*
 * Lays out six square digit boxes in a row, followed by a 1×1 px EditText with transparent text.
 * Typing goes into the EditText, and afterTextChanged copies each character into its box. Tapping
 * the row focuses the EditText and asks for the keyboard. The listener gets the whole text on
 * every change, and onComplete follows once six digits are in. setEmpty clears the text, which
 * clears the boxes by the same path.
 */
package com.telrodex.student.view.vcview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrodex.student.R;

/**
 * A row of digit boxes for an SMS code. The digits are typed into one hidden EditText and each
 * box shows one of them; the listener hears every change and, once all boxes are full, the code.
 */
public class VerificationCodeView extends LinearLayout implements TextWatcher {
    /**
     * Sets both the number of boxes and the input length limit, so the two always match.
     */
    private static final int CODE_LENGTH = 6;

    private EditText mEditText;
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private OnCodeFinishListener mOnCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // At density 3, a box is 132 px square with 15 px on each side.
        int boxSize = (int) (44 * density);
        int boxMargin = (int) (5 * density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(ContextCompat.getColor(context, R.color.text_color_title));
            box.setBackgroundResource(R.drawable.shape_login_code_box);
            LayoutParams lp = new LayoutParams(boxSize, boxSize);
            lp.setMargins(boxMargin, 0, boxMargin, 0);
            addView(box, lp);
            mBoxes[i] = box;
        }

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops a seventh digit, so the text never holds a character without a
        // box to show it.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        // Transparent text, no background and no cursor keep the EditText out of sight; only the
        // boxes show what it holds.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.addTextChangedListener(this);
        // It is kept at 1×1 rather than hidden so that it can still take focus and keyboard input.
        addView(mEditText, new LayoutParams(1, 1));

        // A tap anywhere on the boxes brings up the keyboard for the hidden input.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.mOnCodeFinishListener = onCodeFinishListener;
    }

    /**
     * Clears every box.
     */
    public void setEmpty() {
        // This goes through afterTextChanged, so the boxes clear and a listener, if set, hears an
        // empty onTextChange.
        mEditText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Boxes past the typed length are blanked, so deleting a digit clears its box: with
            // "123", boxes 4 to 6 show nothing.
            mBoxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
        }
        // The boxes are updated even when no listener is set.
        if (mOnCodeFinishListener == null) {
            return;
        }
        mOnCodeFinishListener.onTextChange(this, content);
        // Example: typing the sixth digit fires onTextChange and then onComplete with the same six
        // characters; deleting one fires only onTextChange.
        if (content.length() == CODE_LENGTH) {
            mOnCodeFinishListener.onComplete(this, content);
        }
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
