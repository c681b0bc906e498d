/*
 * Builds a notice screen from a Button passed as JSON in the "button" extra. The screen shows a
 * toolbar title, one checkbox panel per checkBox text, a header, a WebView page made from
 * contentList, a note, and yes/no buttons. Each checkbox reports back through onCheckedChanged,
 * which reruns checkBoxValidation over checkBoxList, so the yes button stays enabled only while
 * every panel is checked. Yes closes the screen and opens urlToProceed in an external browser,
 * while the back icon and no both go back.
 */
package com.lanrovio.oneapp.activity_redcare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import com.google.gson.Gson
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity
import com.lanrovio.oneapp.databinding.ActivityImportanceNoticeBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.Button
import com.lanrovio.oneapp.util.FormUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.widget.CheckboxPanel

class ImportanceNoticeActivity : DelegateActivity(), CompoundButton.OnCheckedChangeListener {

    lateinit var binding: ActivityImportanceNoticeBinding
    /**
     * Null when launch was given a null Button, since Gson writes it as "null" and reads that back
     * as null; then no checkboxes are built and every text gets null through the safe calls.
     */
    private var button: Button? = null
    /**
     * Panels are kept in creation order, and isAllCheckBoxChecked reads only this list, so a panel
     * not added here cannot block the yes button.
     */
    private var checkBoxList = mutableListOf<CheckboxPanel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportanceNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        button = Gson().fromJson(intent.getStringExtra("button"), Button::class.java)

        // Must follow the decoding above, because initView reads button throughout.
        initView()
    }

    companion object {
        /**
         * Serializes button under the "button" key that onCreate decodes; nothing starts unless
         * context is a BaseActivity, and finish decides whether the caller closes.
         */
        fun launch(context: Context, button: Button?, finish: Boolean = false) {
            (context as? BaseActivity<*>)?.startNewActivity(Intent(context, ImportanceNoticeActivity::class.java).apply {
                putExtra("button", Gson().toJson(button))
            }, newTask = false, animate = true, finish = finish)
        }
    }

    private fun initView() {
        //toolbar
        ToolbarUtil.setupToolbar(binding.toolbar.root,
            button?.buttonNotice?.title, R.mipmap.icon_back, object : SingleClickListener() {
                override fun onSingleClick(view: View?) {
                    onBackPressed()
                }
            }, 0, null, null)

        //disable button
        FormUtil.disableButton(binding.mYesBtn)


        //list of checkbox
        button?.buttonNotice?.checkBox?.forEach { s: String ->
            with(getCheckBox(s)) {
                // Each panel is tracked for validation, added to mCheckboxPanel in checkBox order,
                // and given this activity as its check listener.
                checkBoxList.add(this)
                this@ImportanceNoticeActivity.binding.mCheckboxPanel.addView(this)
                setCheckedChangedListener(this@ImportanceNoticeActivity)
            }
        }

        // Runs once after all panels exist; with an empty or missing checkBox list, all() over the
        // empty list is true, so the yes button starts enabled.
        checkBoxValidation()

        //header
        binding.mTitleTV.text = button?.buttonNotice?.header

        //contentList
        var htmlString = StringBuilder()
        // Items are joined with no separator, so fragments such as "<p>A</p>" and "<ul>…</ul>" end
        // up side by side inside the body built below.
        button?.buttonNotice?.contentList?.forEach {
            htmlString.append(it)
        }

        //html(webview)
        htmlString = java.lang.StringBuilder("<HTML>\n" +
                "  <HEAD>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, shrink-to-fit=no\">\n" +
                "    <style>\n" +
                "      @font-face {\n" +
                "        font-family: \"Century Gothic\";\n" +
                "        font-weight: normal;\n" +
                "        src: url(\"file:///android_asset/fonts/CenturyGothic-Regular.ttf\")\n" +
                "      }\n" +
                "\n" +
                "      body {\n" +
                "        margin: 0px;\n" +
                "        font-family: \"Century Gothic\";\n" +
                "        font-weight: normal;\n" +
                "        font-size: 15px;\n" +
                "        color: rgb(51, 51, 51);\n" +
                "        line-height: 26px;\n" +
                "      }\n" +
                "\n" +
                "      ul {\n" +
                "        margin: 0px;\n" +
                "        padding-left: 1.5em;\n" +
                "        list-style-position: outside;\n" +
                "      }\n" +
                "    </style>\n" +
                "  </HEAD>\n" +
                "<BODY>\n")
            .append(htmlString)
            .append("</BODY>\n" +
                    "</HTML>")

        //webview
        WebView.setWebContentsDebuggingEnabled(false)

        // Copies the theme's resolved windowBackground into the WebView so the page blends with
        // the screen; if the attribute does not resolve, the WebView keeps its own background.
        val typedValue = TypedValue()
        if (theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true)) {
            val colorInt = typedValue.data
            binding.mWebview.setBackgroundColor(colorInt) //set webview background as activity background
        }


        binding.mWebview.loadDataWithBaseURL(
            "file:///android_asset/",
            htmlString.toString(),
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )

        //note
        binding.mNoteTV.text = button?.buttonNotice?.note

        //buttons
        binding.mYesBtn.text = button?.buttonNotice?.positiveButton
        binding.mNoBtn.text = button?.buttonNotice?.negativeButton
        binding.mNoBtn.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                onBackPressed()
            }
        })
    }


    private fun checkBoxValidation() {
        if (isAllCheckBoxChecked()) {
            FormUtil.enableButton(binding.mYesBtn, object : SingleClickListener() {
                override fun onSingleClick(view: View?) {
                    // The screen is finished before the browser opens, so going back from the
                    // browser does not return to this notice.
                    finish()
                    LauncherUtil.openLinkInExternalBrowser(this@ImportanceNoticeActivity, button?.urlToProceed)
                }
            })
        }else{
            FormUtil.disableButton(binding.mYesBtn)
        }

    }

    private fun isAllCheckBoxChecked(): Boolean {
        return checkBoxList.all {
            it.isItemChecked()
        }
    }

    private fun getCheckBox(message: String): CheckboxPanel {
        return CheckboxPanel(this).apply {
            setText(message)
        }
    }

    /**
     * Ignores which box changed and rechecks every panel; for example, unchecking one of three
     * boxes disables the yes button again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checkBoxValidation()
    }


}
