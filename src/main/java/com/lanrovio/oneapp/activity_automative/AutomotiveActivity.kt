/*
 * Screen that lists automotive service companies and opens a chosen company's link in a web view.
 * On create it inflates the binding, tracks the screen view, builds the toolbar and list, and then
 * asks the view model for data. The view model drives which panel is shown through the state
 * callbacks, while the loaded list goes straight into the adapter. A tap on a row comes back
 * through the adapter's lambda to launchInsuranceDetails.
 */
package com.lanrovio.oneapp.activity_automative

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrovio.oneapp.EventName
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.PropertyName
import com.lanrovio.oneapp.ScreenName
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.databinding.ActivityRedcareBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.AutomativeItems
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.R

class AutomotiveActivity : BaseActivity<AutomativeActivityViewModel>() {
    private lateinit var binding: ActivityRedcareBinding
    private var adapter: AutomotiveCompanyAdapter? = null

    companion object {
        /**
         * Nothing starts when the context is null or is not a BaseActivity.
         */
        fun launch(context: Context?) {
            val intent = Intent(context, AutomotiveActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRedcareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MoEvent(ScreenName.automative_page).track(this)

        // initView must run before loadData, because the list is handed to the adapter, and a null
        // adapter would drop it.
        initView()
        loadData()
    }

    override fun listenToEvent() {
        // Subscribes to the view model's event code so events it posts, such as the title, reach
        // onEvent.
        EventObserver.observe(viewModel.eventCode, this) { onEvent(it) }
    }

    override fun onEvent(event: Any) {
        // Title events are received but not acted upon
        when (event) {
            is AutomativeSetTitleEvent -> {}
        }
    }

    /**
     * Each access goes through ViewModelProvider, which returns the same instance for this
     * activity while it lives.
     */
    override val viewModel: AutomativeActivityViewModel get() = ViewModelProvider(this)[AutomativeActivityViewModel::class.java]

    override fun onIdleState() {
        DisplayUtil.showContentPanel(binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
    }

    /**
     * The passed message is ignored; the empty panel always shows the translated no-company label.
     */
    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(this, binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root,
            R.mipmap.icon_empty,
            Label.no_insurance_company_available.translate(null))
    }

    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(this, binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root,
            R.mipmap.icon_error, message)
    }

    private fun loadData() {
        // Only success is handled here; the error lambda does nothing.
        viewModel.getAvailableAutomativeService({ list -> onGetInsuranceCompany(list) }, {})
    }

    private fun setToolbar(title: String) {
        // The toolbar title is fixed from a translated label, not taken from the response title.
        ToolbarUtil.setupToolbar(findViewById<View>(R.id.toolbar), title, R.mipmap.icon_back, object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        }, 0, null, null)
    }

    private fun initView() {
        setToolbar(Label.home_services_automotive_services.translate(null))
        // Row taps come back through this lambda with the tapped item, which may be null.
        adapter = AutomotiveCompanyAdapter { launchInsuranceDetails(it) }
        binding.mInsuranceCompanyRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.mInsuranceCompanyRV.adapter = adapter
    }

    private fun onGetInsuranceCompany(list: List<AutomativeItems?>) {
        // Appending relies on loadData being called once per onCreate, so each list is added to a
        // fresh adapter.
        adapter?.addList(list)
    }

    private fun launchInsuranceDetails(company: AutomativeItems?) {
        val redirectLink = company?.redirectLink
        // Items without a redirect link are ignored: no tracking and no navigation.
        if (!StringUtil.isNullOrEmpty(redirectLink)) {
            MoEvent(EventName.click_automative_service)
                .withAttribute(PropertyName.product_id, company?.id)
                .withAttribute(PropertyName.product_name, company?.productName)
                .track(this)

            // The redirect link is non-empty here, and the product name is used as the web view's
            // title.
            WebViewKotlinActivity.launch(this, company?.productName, redirectLink!!)
        }
    }
}
