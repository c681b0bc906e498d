/*
 * Shows a screen where the user picks an app language from a list and applies it. On creation the
 * activity binds its layout, logs the page visit, builds a LanguageAdapter marked with the
 * language currently in use, and asks LanguageActivityViewModel for the supported list. The view
 * model answers with events on its eventCode channel, which listenToEvent routes into onEvent: a
 * list event fills the adapter, and a success event opens DashboardActivity. Tapping a row only
 * records the choice and arms the select button; the change is applied when that button is
 * pressed.
 */
package com.lanrovio.oneapp.activity_language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrovio.oneapp.EventName
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.databinding.ActivityLanguageBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.Language
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.translate

class LanguageActivity : BaseActivity<LanguageActivityViewModel>(), LanguageAdapterListener {

    lateinit var binding: ActivityLanguageBinding

    var adapter: LanguageAdapter? = null

    companion object{
        /**
         * Starts the screen only when the context is a BaseActivity; any other context, including
         * null, launches nothing.
         */
        fun launch(context: Context?){
            val intent = Intent(context, LanguageActivity::class.java)
            if(context is BaseActivity<*>){
                context.startNewActivity(intent, false,true, false)
            }
        }
    }

    /**
     * ViewModelProvider scoped to this activity returns the same instance on each access, so
     * repeated reads of this property share state.
     */
    override val viewModel: LanguageActivityViewModel get() {
        return ViewModelProvider(this).get(LanguageActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventTracker.enterLanguagePage(this)
        setupView()
        viewModel!!.getSupportedLanguageList()
    }

    private fun setupView() {
        ToolbarUtil.setupToolbar(
            binding.toolbar.root,
            translate(Label.support_change_language_title, null),
            R.mipmap.icon_back,
            object: SingleClickListener(){
                override fun onSingleClick(v: View?) {
                    onBackPressed()
                }
            },
            0,
            null,
            null
        )

        // false picks the full-page row layout rather than the dialog one.
        adapter = LanguageAdapter(this,false, viewModel!!.getUsedLanguageCode(), this)
        binding.recyclerViewLanguage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewLanguage.adapter = adapter
        binding.buttonSelect.text = translate(Label.button_change_language, null)
    }

    override fun onSelectLanguage(language: Language) {
        adapter?.setUserSelectCode(language.code)
        // The listener is replaced on every selection so the button always applies the latest
        // tapped language; until a row is tapped, this code sets no listener on the button.
        binding.buttonSelect.setOnClickListener(object: SingleClickListener(){
            override fun onSingleClick(v: View?) {
                EventTracker.clickSelectLanguage(this@LanguageActivity)
                MoEvent(EventName.language_updated).track(this@LanguageActivity)
                viewModel!!.updateLanguage(language, this@LanguageActivity)
            }
        })
    }

    override fun listenToEvent() {
        EventObserver.observe(viewModel!!.eventCode, this){
            onEvent(it)
        }
    }

    override fun onEvent(event: Any) {
        if(event is LanguageActivityShowSupportedLanguageEvent){
            adapter?.setList(event.list)
        }
        else if(event is LanguageActivityApplyLanguageSuccessEvent){
            startNewActivity(Intent(this@LanguageActivity, DashboardActivity::class.java), true, false, true)
        }
    }

    override fun onIdleState() {

    }

    override fun onBusyState() {

    }

    override fun onEmptyState(message: String) {

    }

    override fun onErrorState(message: String) {

    }

}
