/*
 * Handles entry of a six-character TAC after a fixed prefix, plus a request button with a
 * countdown cooldown. Once setPrefix enables the field, beforeTextChanged pins the cursor to the
 * end and afterTextChanged restores the prefix whenever an edit removes it. Each of those text
 * changes is reported through the listener's onEditing. Clicking the request view reports
 * onRequestTAC, and startTimer disables that view and shows a countdown until it finishes.
 * afterTextChanged calls the listener without a check once a prefix is set, so
 * addRequestTACPanelListener is called before the user edits.
 */
package com.lanrovio.oneapp.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.util.StringUtil;

import java.util.Locale;

@Deprecated
public class LegacyRequestTACPanel extends LinearLayout implements TextWatcher {
    /**
     * Holds the prefix plus a trailing "-" once setPrefix runs; while it is empty,
     * afterTextChanged clears any typed text.
     */
    private String prefix = "";
    private EditText mTacEditText;
    private TextView mRequestTextView, mRequestTimerTextView;
    private RequestTACPanelListener listener;
    private CountDownTimer timer;

    public LegacyRequestTACPanel(Context context) {
        this(context, null);
    }

    public LegacyRequestTACPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addView(inflater.inflate(R.layout.panel_request_tac, null));
        mTacEditText = (EditText) findViewById(R.id.editText_tac);
        mRequestTextView = (TextView) findViewById(R.id.textView_request_tac);
        mRequestTimerTextView = (TextView) findViewById(R.id.textView_request_tac_timer);
        mTacEditText.addTextChangedListener(this);
        // The field stays disabled until setPrefix supplies the prefix.
        mTacEditText.setEnabled(false);
    }

    public void setPrefix(String prefix) {
        // Example: prefix "AB" becomes "AB-", so the length filter allows 9 characters, leaving
        // exactly six for the TAC.
        this.prefix = prefix + "-";
        mTacEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.prefix.length() + 6)});//max size of TAC
        mTacEditText.setText(this.prefix);
        mTacEditText.setSelection(mTacEditText.getText().length());
        mTacEditText.setEnabled(true);
    }

    public Boolean hasFilledTAC() {
        // The TAC counts as complete only when the text reaches the filter's maximum, prefix
        // length plus six.
        return mTacEditText.getText().length() == this.prefix.length() + 6;
    }

    public String getFilledTAC() {
        String tac = mTacEditText.getText().toString();
        // Keeps what follows the first "-", so "AB-123456" gives "123456"; with no "-" the index
        // is -1 and the whole text is returned.
        tac = tac.substring(tac.indexOf("-") + 1);
        return tac;
    }

    public void addRequestTACPanelListener(RequestTACPanelListener listener) {
        // Only one listener is kept; a later call replaces it and binds the click again.
        this.listener = listener;
        mRequestTextView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                listener.onRequestTAC();
            }
        });
    }

    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        mTacEditText.setOnEditorActionListener(listener);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Moving the cursor to the end before each change keeps insertions and deletions from
        // landing inside the prefix.
        Selection.setSelection(mTacEditText.getText(), mTacEditText.getText().length());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no prefix, any text is cleared; clearing re-enters this method with length 0 and
        // stops there.
        if (!StringUtil.isNullOrEmpty(prefix)) {
            if (!s.toString().startsWith(prefix)) {
                // Resetting the text re-enters this method, but the new text starts with the
                // prefix, so the recursion stops after one level.
                mTacEditText.setText(prefix);
                mTacEditText.setSelection(mTacEditText.getText().length());
            }
            listener.onEditing();
        } else if (s.length() > 0)
            mTacEditText.setText("");
    }

    public void startTimer() {
        // Counts down 301 seconds in one-second ticks. For example, 125000 ms remaining shows
        // "02:05". A running timer is cancelled first.
        if (timer != null)
            timer.cancel();
        // The first tick arrives near the full 301000 ms and shows "05:01", so the request view is
        // disabled right after start.
        timer = new CountDownTimer(301000, 1000) {
            public void onTick(long millisUntilFinished) {
                long min = millisUntilFinished / 60000;
                long sec = (millisUntilFinished % 60000) / 1000;

                String secondsText = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
                mRequestTimerTextView.setText(secondsText);
                // The view is dimmed and disabled again on every tick; onFinish undoes both and
                // hides the timer.
                mRequestTextView.setAlpha(0.5f);
                mRequestTextView.setEnabled(false);
                mRequestTimerTextView.setVisibility(VISIBLE);
            }

            public void onFinish() {
                mRequestTextView.setAlpha(1);
                mRequestTextView.setEnabled(true);
                mRequestTimerTextView.setVisibility(GONE);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling keeps ticks from updating views of a panel that is no longer attached.
        if (timer != null)
            timer.cancel();
        super.onDetachedFromWindow();
    }

    public interface RequestTACPanelListener {
        void onRequestTAC();

        void onEditing();
    }
}
