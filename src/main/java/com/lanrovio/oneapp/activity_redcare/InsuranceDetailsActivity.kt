/*
 * Shows one insurance company's details screen. onCreate reads the id extra, sets up two vertical
 * lists, then asks InsuranceDetailsActivityViewModel for the data. The success callback supplies
 * the toolbar title, the banner and dropdown rows for InsuranceDetailsAdapter, and the note,
 * description and buttons for the second list. The busy, idle, empty and error callbacks switch
 * between the content, loading and empty/error panels of the same binding, so binding must be set
 * before loadData runs. Tapping a button opens RedcareApplicationFormActivity, and tapping a link
 * opens the external browser.
 */
package com.lanrovio.oneapp.activity_redcare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.databinding.ActivityInsuranceDetailsBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.Button
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.translate

class InsuranceDetailsActivity: BaseActivity<InsuranceDetailsActivityViewModel>() {
    companion object{
        /**
         * Uses a safe cast, so a context that is not a BaseActivity launches nothing.
         */
        fun launch(context: Context, id: Int?){
            val intent = Intent(context, InsuranceDetailsActivity::class.java).apply {
                putExtra("id", id)
            }
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }

    private var id: Int? = null
    private var detailsAdapter: InsuranceDetailsAdapter?= null
    private var buttonAdapter: InsuranceDetailsButtonAdapter?= null
    lateinit var binding: ActivityInsuranceDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInsuranceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getIntExtra falls back to 0 when the extra is absent, so id holds a number after this
        // line even though the field is nullable.
        id = intent.getIntExtra("id", 0)

        // initView must run first, because loadData's callback writes to the adapters and text
        // views that initView sets up.
        initView()
        loadData()
    }

    private fun initView(){
        // Sets up the back button with an empty title until the response supplies pageTitle.
        setupToolbarWithTitle("")

        // Link taps inside dropdown content reach onUrlClick through this function reference.
        detailsAdapter = InsuranceDetailsAdapter(this, ::onUrlClick)
        binding.mDetailsRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.mDetailsRV.adapter = detailsAdapter

        buttonAdapter = InsuranceDetailsButtonAdapter { button -> launchApplicationForm(button) }
        binding.mButtonRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.mButtonRV.adapter = buttonAdapter
    }

    private fun loadData(){
        // The callback runs only after a successful fetch. Failures reach the state callbacks
        // below instead.
        viewModel.getInsuranceDetailsById(id = id, onSuccess = {pageTitle, detailsList, buttonPresentation ->
            setupToolbarWithTitle(pageTitle)

            detailsAdapter?.addList(detailsList)

            setupButton(buttonPresentation)
        })
    }

    private fun setupToolbarWithTitle(title: String?) {
        // Called once with an empty title and again with the loaded one, so each call rebuilds the
        // toolbar and its back listener.
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), title, R.mipmap.icon_back, object: SingleClickListener(){
            override fun onSingleClick(view: View) {
                onBackPressed()
            }
        }, 0, null, null)
    }

    private fun setupButton(insuranceButtonPresentation: InsuranceButtonPresentation?) {
        val note = insuranceButtonPresentation?.note
        val desc = insuranceButtonPresentation?.desc

        // Each text view is hidden when its string is null or empty. A response with neither note
        // nor description shows only the button list.
        if (StringUtil.isNullOrEmpty(desc)) binding.mButtonDescTV.visibility = View.GONE
        else binding.mButtonDescTV.apply {
            visibility = View.VISIBLE
            text = desc
        }

        if (StringUtil.isNullOrEmpty(note)) binding.mButtonNoteTV.visibility = View.GONE
        else binding.mButtonNoteTV.apply {
            visibility = View.VISIBLE
            text = note
        }

        buttonAdapter?.addList(insuranceButtonPresentation?.button)
    }

    private fun launchApplicationForm(button: Button?) {
        RedcareApplicationFormActivity.launch(this, button)
    }

    private fun onUrlClick(url: String) {
        // An empty URL is ignored, so a blank link does nothing.
        if (!StringUtil.isNullOrEmpty(url)) LauncherUtil.openLinkInExternalBrowser(this, url)
    }

    /**
     * ViewModelProvider returns the same stored instance for this activity on every access, so the
     * getter does not create a new view model each time.
     */
    override val viewModel: InsuranceDetailsActivityViewModel get() {
        return ViewModelProvider(this)[InsuranceDetailsActivityViewModel::class.java]
    }

    override fun listenToEvent() {

    }

    override fun onEvent(event: Any) {

    }

    override fun onIdleState() {
        DisplayUtil.showContentPanel(binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
    }

    /**
     * Ignores message and shows the translated generic error label with the empty icon.
     */
    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this,
            binding.mContentPanel,
            binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root,
            R.mipmap.icon_empty,
            translate(Label.error_something_went_wrong, null)
        )
    }

    /**
     * Unlike the empty state, shows the message as received, with the error icon.
     */
    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(
            this,
            binding.mContentPanel,
            binding.mLoadingPanel.root,
            binding.mEmptyErrorPanel.root,
            R.mipmap.icon_error,
            message
        )
    }
}
