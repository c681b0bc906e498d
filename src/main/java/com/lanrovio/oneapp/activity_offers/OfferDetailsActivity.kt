/*
 * Shows a fixed offer page of one of two kinds, chosen by the isMovie or isHealthcare intent
 * extra. onCreate reads the flags and asks the view model for the matching details. The view model
 * posts an OfferDetailsActivityShowInfoEvent on eventCode, listenToEvent sends it to onEvent, and
 * showDetails fills the toolbar, banner, texts and action button. The action button opens the
 * offer's url in WebViewKotlinActivity. The companion builds the intents and launches them from a
 * BaseActivity.
 */
package com.lanrovio.oneapp.activity_offers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.databinding.ActivityOfferDetailsBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.OfferDetails
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver

class OfferDetailsActivity : BaseActivity<OfferDetailsActivityViewModel>() {
    /**
     * Both flags come from the launching intent; when neither is set, no details are requested and
     * the screen stays unfilled.
     */
    private var isMovie = false
    private var isHealthcare = false

    /**
     * ViewModelProvider returns the instance stored for this activity on every access, so each use
     * of the getter gets the same view model.
     */
    override val viewModel: OfferDetailsActivityViewModel
        get() = ViewModelProvider(this@OfferDetailsActivity)[OfferDetailsActivityViewModel::class.java]

    lateinit var binding: ActivityOfferDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOfferDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before initView, which branches on them.
        isMovie = intent.getBooleanExtra("isMovie", false)
        isHealthcare = intent.getBooleanExtra("isHealthcare", false)

        if (isHealthcare) {
            EventTracker.enterHealthcarePage(this)
        }

        initView()
    }

    private fun initView() {
        // isMovie wins if both extras are true.
        if (isMovie) viewModel.getMovieExploreDetials()
        else if (isHealthcare) viewModel.getHealthcareDetails()
    }

    override fun listenToEvent() {
        EventObserver.observe(viewModel.eventCode, this) {
            onEvent(it)
        }
    }

    override fun onEvent(event: Any) {
        when (event) {
            is OfferDetailsActivityShowInfoEvent -> {
                showDetails(event.offerDetails)
            }
        }
    }

    private fun showDetails(offerDetails: OfferDetails) {
        ToolbarUtil.setupToolbar(
            binding.toolbar.root,
            offerDetails.title,
            R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    onBackPressed()
                }
            },
            0,
            null,
            null
        )

        // A null banner falls back to resource id 0; a null descriptionList leaves the description
        // text null, otherwise the paragraphs are separated by a blank line.
        binding.imageViewBanner.setImageResource(offerDetails.banner ?: 0)
        binding.textViewTitle.text = offerDetails.subTitle
        binding.textViewDesc.text = offerDetails.descriptionList?.joinToString("\n\n")

        binding.buttonAction.text = offerDetails.actionName

        binding.buttonAction.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                // Healthcare taps are tracked before navigation, even when url is null and nothing
                // opens.
                if (isHealthcare) {
                    EventTracker.clickGetHealthcareOffer(this@OfferDetailsActivity)
                }

                offerDetails.url?.let {
                    WebViewKotlinActivity.launch(this@OfferDetailsActivity, offerDetails.title, it)
                }
            }
        })
    }

    /**
     * The state callbacks are left empty; the screen reacts only through onEvent.
     */
    override fun onIdleState() {}

    override fun onBusyState() {}

    override fun onErrorState(message: String) {}

    override fun onEmptyState(message: String) {}

    companion object {
        /**
         * The extras set here use the keys onCreate reads, and each intent sets only one of the
         * two flags.
         */
        fun intentForMovie(context: Context): Intent {
            return Intent(context, OfferDetailsActivity::class.java).apply {
                putExtra("isMovie", true)
            }
        }

        fun intentForHealthcare(context: Context): Intent {
            return Intent(context, OfferDetailsActivity::class.java).apply {
                putExtra("isHealthcare", true)
            }
        }

        fun launchForMovie(context: Context?) {
            // Launches only from a BaseActivity; any other context, or null, makes this a no-op.
            val activity = (context as? BaseActivity<*>) ?: return
            activity.startNewActivity(intentForMovie(context), false, true, false)
        }

        fun launchForHealthcare(context: Context?) {
            val activity = (context as? BaseActivity<*>) ?: return
            activity.startNewActivity(intentForHealthcare(context), false, true, false)
        }
    }
}
