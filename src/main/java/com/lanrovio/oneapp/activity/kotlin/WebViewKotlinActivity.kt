/*
 * Shows a WebView page under a toolbar, taking its title, red title and URL from intent extras or
 * from setupLayout. loadWebUrl attaches two clients. The WebViewClient sends one host to Firebase
 * Dynamic Links and drives the progress bar and panels. The WebChromeClient reports progress,
 * checks page permission requests against the stored URL and opens a system file picker. The
 * picker result comes back through fileChooserLauncher, which answers the callback that the chrome
 * client stored in filePathCallback, and back presses step through the WebView history before
 * leaving the activity.
 */
package com.lanrovio.oneapp.activity.kotlin

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.ActivityWebViewBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.LauncherUtil

/**
 * Both the class and initView are open, so a subclass may change how the page is set up.
 */
open class WebViewKotlinActivity : DelegateActivity() {

    lateinit var binding: ActivityWebViewBinding

    private var title: String? = null

    private var redTitle: String? = null

    /**
     * Besides driving the first load, this value is the origin that
     * CustomWebChromeClient.onPermissionRequest checks requests against, even after the page has
     * navigated elsewhere.
     */
    private var url: String? = null

    /**
     * Holds the page's pending file request from onShowFileChooser until the picker result
     * arrives.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registering in a property initializer makes registration happen during construction, before
     * the activity is started, which the Activity Result API requires.
     */
    val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == RESULT_CANCELED) {
                if (filePathCallback != null) {
                    // Passing null tells the page that no file was chosen.
                    filePathCallback!!.onReceiveValue(null)
                }
            } else if (result.resultCode == RESULT_OK) {
                if (filePathCallback != null) {
                    // Pass the chosen file URIs back to the web page
                    val uri = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                    // parseResult builds the URI array from the returned intent, or gives null
                    // when none can be read.
                    filePathCallback!!.onReceiveValue(uri)
                    // Clearing the callback after answering stops a later result from reaching a
                    // request that was already answered.
                    filePathCallback = null
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before anything reads it, since it is lateinit and both
        // initView and the clients dereference it.
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // read the values passed in by launch
        this!!.title = intent.getStringExtra("title")
        // A missing extra stays null; launchWithoutTitle, for example, sends only the url.
        this!!.redTitle = intent.getStringExtra("redTitle")
        this!!.url = intent.getStringExtra("url")

        // This runs after the extras are stored, because initView reads title, redTitle and url.
        this!!.initView()
    }

    open fun initView() {
        // A null or empty red title selects the plain toolbar; otherwise the customized variant
        // receives both title and redTitle.
        if (StringUtil.isNullOrEmpty(redTitle)) {
            ToolbarUtil.setupToolbar(
                binding.toolbar.root,
                title,
                R.mipmap.icon_back,
                object : SingleClickListener() {
                    override fun onSingleClick(view: View?) {
                        // Routing through this class's onBackPressed makes the arrow step back in
                        // web history first.
                        onBackPressed()
                    }
                },
                0,
                null as SingleClickListener?,
                null
            )
        } else {
            ToolbarUtil.setupCustomizedToolbar(
                this as Context,
                findViewById<View>(R.id.toolbar),
                title,
                redTitle,
                R.mipmap.icon_back,
                object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        onBackPressed()
                    }
                },
                0,
                null as SingleClickListener?,
                null
            )
        }

        // With no url extra the toolbar is still set up, but nothing is loaded.
        if (url != null) {
            loadWebUrl(url!!)
        }
    }

    /**
     * Replaces the stored title, red title and URL, then redoes the toolbar and the load without
     * using intent extras; the URL loads again even if initView already loaded it.
     */
    fun setupLayout(
        title: String?,
        redTitle: String?,
        url: String?
    ) {
        this.title = title
        this.redTitle = redTitle
        this.url = url

        if (StringUtil.isNullOrEmpty(redTitle)) {
            ToolbarUtil.setupToolbar(
                binding.toolbar.root,
                title,
                R.mipmap.icon_back,
                object : SingleClickListener() {
                    override fun onSingleClick(view: View?) {
                        onBackPressed()
                    }
                },
                0,
                null as SingleClickListener?,
                null
            )
        } else {
            ToolbarUtil.setupCustomizedToolbar(
                this as Context,
                binding.toolbar.root,
                title,
                redTitle,
                R.mipmap.icon_back,
                object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        onBackPressed()
                    }
                },
                0,
                null as SingleClickListener?,
                null
            )
        }

        if (url != null) {
            loadWebUrl(url!!)
        }
    }

    /**
     * Installs fresh clients on every call and then loads; the clients must be in place before
     * loadUrl so that the first page's start, progress and finish are observed.
     */
    private fun loadWebUrl(
        url: String
    ) {
        if (binding.webView != null) {
            binding.webView.webViewClient = CustomWebViewClient(
                this!!,
                binding.panelContent,
                binding.panelDataLoading.root,
                binding.panelErrorEmptyMessage.root,
                binding.progressBar
            )
            binding.webView.webChromeClient = CustomWebChromeClient(this)
            // Pages get JavaScript and DOM storage, and their media may start playing without a
            // tap.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            // media request
            binding.webView.settings.mediaPlaybackRequiresUserGesture = false
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Order matters here: destroy comes last because the WebView must not be used after it.
     */
    private fun releaseWebView() {
        if (binding.webView != null) {
            binding.webView.tag = null
            binding.webView.clearHistory()
            binding.webView.removeAllViews()
            binding.webView.destroy()
        }
    }

    /**
     * The WebView is released after super, and binding is already set by then because onCreate
     * inflated it.
     */
    override fun onDestroy() {
        super.onDestroy()

        releaseWebView()
    }

    override fun onBackPressed()
    {
        // After following two links, two back presses return to the first page and a third closes
        // the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Holds the activity and the content, loading, empty and progress views passed in by
     * loadWebUrl; each may be null, so the progress bar is null-checked and the rest are handed on
     * unchanged.
     */
    private class CustomWebViewClient(
        activity: WebViewKotlinActivity?,
        content: View?,
        loading: View?,
        empty: View?,
        progressBar: View?
    ) : WebViewClient() {
        val activity: WebViewKotlinActivity?
        val mContentPanel: View?
        val mLoadingPanel: View?
        val mEmptyPanel: View?
        val progressBar: View?

        init {
            this.activity = activity
            mContentPanel = content
            mLoadingPanel = loading
            mEmptyPanel = empty
            this.progressBar = progressBar
        }

        /**
         * Returning true stops the WebView from opening the URL itself; returning false lets it
         * load normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
        {
            // The authority comparison is exact and case-sensitive and includes any port, so the
            // same host written with a port does not match.
            if (request?.getUrl() != null &&
                request.getUrl().getAuthority().equals("app.lanrovio.com.my", false))
            {
                // resolve the dynamic link and open its app redirect deep link
                FirebaseDynamicLinks.getInstance().getDynamicLink(request.url)
                    .addOnCompleteListener { task: Task<PendingDynamicLinkData?> ->
                        task.isSuccessful

                        try {
                            // If the lookup failed, reading result throws, and the catch below
                            // only prints the error; a null link does nothing.
                            val link = task.result!!.link
                            if (link != null) {
                                // handle the link accordingly
                                val deepLink =
                                    LauncherUtil.getRedirectDeepLinkStartWithHttpAndParameterAppRedirect(
                                        link.toString()
                                    )

                                if (!StringUtil.isNullOrEmpty(deepLink)) {
                                    // Only deep links in the app's own "com.lanrovio" scheme are
                                    // opened; any other result is dropped.
                                    if (deepLink!!.startsWith("com.lanrovio")) {
                                        LauncherUtil.handleDeepLinkV2(activity as Context?, deepLink)
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                // This returns at once, before the asynchronous lookup completes, so the page
                // stays where it was whatever the lookup yields.
                return true
            }

            return false
        }

        /**
         * The bar is shown at each page start and hidden at finish, and the chrome client fills in
         * its value in between.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (progressBar != null) {
                progressBar.visibility = View.VISIBLE
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (progressBar != null) {
                progressBar.visibility = View.GONE
            }
            // This runs for every finished load, including loads that hit an error, since
            // onReceivedError only defers to the base class.
            DisplayUtil.showContentPanel(mContentPanel, mLoadingPanel, mEmptyPanel)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
        }
    }

    private class CustomWebChromeClient(activity: WebViewKotlinActivity) : WebChromeClient() {
        val activity: WebViewKotlinActivity

        init {
            this.activity = activity
        }

        /**
         * newProgress runs from 0 to 100 and is copied straight into the bar.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            activity.binding.progressBar.progress = newProgress
        }

        /**
         * Only camera capture is granted, and only to the origin of the stored url; every other
         * request is denied.
         */
        override fun onPermissionRequest(request: PermissionRequest?)
        {
            val pageUrl = activity.url
            // If url is https on host a with no port, a request from http on host a is denied
            // because the schemes differ.
            if (pageUrl == null || !isSameOrigin(request!!.origin, Uri.parse(pageUrl))) {
                request?.deny()
                return
            }
            // When both audio and video capture are requested, only video capture is granted.
            for (s in request.resources) {
                if (s == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                    request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    return
                }
            }
            request.deny()
        }

        /**
         * Schemes and hosts are compared ignoring case, but ports must match exactly; Uri.getPort
         * returns -1 when no port is written, so an explicit 443 does not equal an omitted port.
         */
        private fun isSameOrigin(first: Uri?, second: Uri?): Boolean {
            if (first == null || second == null || first.host == null || second.host == null) {
                return false
            }
            return first.scheme.equals(second.scheme, true) &&
                first.host.equals(second.host, true) &&
                first.port == second.port
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Returning true means the page waits until this callback is answered from fileChooserLauncher.
            activity.filePathCallback = filePathCallback

            // ACTION_GET_CONTENT with any MIME type and CATEGORY_OPENABLE asks for one openable
            // file of any kind; the page's fileChooserParams are not consulted.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)

            activity.fileChooserLauncher.launch(intent)

            return true
        }
    }

    companion object {
        /**
         * Each launch variant starts the activity only when context is a BaseActivity; for any
         * other context, or null, the intent is built and then dropped.
         */
        fun launch(
            context: Context?,
            title: String?,
            redTitle: String?,
            url: String
        ) {
            val intent = Intent(context, WebViewKotlinActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("redTitle", redTitle)
            intent.putExtra("url", url)
            val baseActivity =
                if (context is BaseActivity<*>) context else null
            baseActivity?.startNewActivity(intent, false, true, false)
        }

        /**
         * Same as the launch variant above but with no red title, so the plain toolbar is used.
         */
        fun launch(
            context: Context?,
            title: String?,
            url: String
        ) {
            val intent = Intent(context, WebViewKotlinActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            val baseActivity =
                if (context is BaseActivity<*>) context else null
            baseActivity?.startNewActivity(intent, false, true, false)
        }

        /**
         * Sends only the URL, so title is null and the plain toolbar gets no title text.
         */
        fun launchWithoutTitle(
            context: Context?,
            url: String
        ) {
            val intent = Intent(context, WebViewKotlinActivity::class.java)
            intent.putExtra("url", url)
            val baseActivity =
                if (context is BaseActivity<*>) context else null
            baseActivity?.startNewActivity(intent, false, true, false)
        }
    }

}
