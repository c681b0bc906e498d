/*
 * Panel for entering a TAC code. The code field stays disabled until setPrefix supplies the
 * prefix. A tap on the request text goes to the listener through SingleClickListener, and every
 * edit of the field notifies the listener through onEditing. startTimer locks the request text
 * during a countdown, and detaching the view cancels that countdown.
 */
package com.lanrovio.oneapp.widget

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.PanelRequestTacBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.kotlin.translate

import java.util.Locale

class RequestTACPanel : LinearLayout, TextWatcher {

    lateinit var binding: PanelRequestTacBinding
    /**
     * The listener is optional; with none set, request taps and edits are ignored.
     */
    var listener: RequestTACPanelListener? = null
    private var timer: CountDownTimer? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.panel_request_tac, this, false)
        binding = PanelRequestTacBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.editTextTac.hint = translate(Label.application_field_tac_code)
        binding.textViewRequestTac.text = translate(Label.application_request_tac_code)
        // The field stays disabled until setPrefix runs.
        binding.editTextTac.isEnabled = false
        // The panel is its own TextWatcher, and only afterTextChanged does any work.
        binding.editTextTac.addTextChangedListener(this)

        binding.textViewRequestTac.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener?.onRequestTAC()
            }
        })
    }

    fun setPrefix(prefix: String) {
        // For example, prefix "AB" shows "AB-".
        binding.textViewCode.text = StringBuilder(prefix).append("-")
        binding.editTextTac.isEnabled = true
    }

    fun hasFilledTAC(): Boolean {
        // Exactly six characters count as filled, whatever those characters are.
        return getFilledTAC().length == 6
    }

    fun getFilledTAC(): String {
        return binding.editTextTac.text.toString()
    }

    fun setEditorActionListener(listener: TextView.OnEditorActionListener?) {
        binding.editTextTac.setOnEditorActionListener(listener)
    }

    /**
     * Runs after every change, including when the field is cleared.
     */
    override fun afterTextChanged(s: Editable?) {
        listener?.onEditing()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    fun startTimer() {
        // Runs 301 seconds with one-second ticks; the first tick shows about "05:01". Each call
        // cancels any running timer and starts a new one.
        timer?.cancel()
        timer = object : CountDownTimer(301_000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms left gives 2 minutes and 5 seconds, shown as "02:05".
                val minutes = millisUntilFinished / 1000 / 60
                val seconds = millisUntilFinished / 1000 % 60
                binding.textViewRequestTacTimer.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                // Every tick sets the disabled look again, so the request text stays locked for
                // the whole countdown.
                binding.textViewRequestTac.alpha = 0.5f
                binding.textViewRequestTac.isEnabled = false
                binding.textViewRequestTacTimer.visibility = View.VISIBLE
            }

            // On finish the request text is enabled again and the timer text is hidden.
            override fun onFinish() {
                binding.textViewRequestTac.alpha = 1f
                binding.textViewRequestTac.isEnabled = true
                binding.textViewRequestTacTimer.visibility = View.GONE
            }

        }.start()
    }

    override fun onDetachedFromWindow() {
        // The timer is cancelled on detach so that later ticks do not update views that are gone.
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    /**
     * Implemented by the host to react to TAC requests and edits.
     */
    interface RequestTACPanelListener {
        fun onRequestTAC()
        fun onEditing()
    }
}
