/*
 * Hosts a login-guarded income web page. onCreate wires the toolbar's help item and loads the URL
 * from ApiClient.getIncomeUrl into an AgentWeb view. It then registers a JsBridge under a decoded
 * name so page scripts can call into the app. The help item opens a dialog for
 * ApiClient.getQuestionUrl with refresh turned off and back navigation turned on.
 */
package com.dorrovio.user.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.user.R
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.core.StringDecoder
import app.core.impl.net.ApiClient
import app.main.common.navigation.DialogHelper
import app.core.impl.web.JsBridge
import com.just.agentweb.WebViewClient
import kotlin.jvm.JvmField

@RouterAnno(interceptorNames = ["user.login"], path = "income")
class IncomeActivity : BaseAct() {

    /**
     * Filled from the route's position attribute by Component.inject in onCreate; it stays 0 when
     * the attribute is absent.
     */
    @AttrValueAutowiredAnno("position")
    @JvmField
    var position = 0

    val fragments = arrayListOf<Fragment>()

    private var agentWeb: AgentWeb? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_income)
        Component.inject(this)

        findViewById<MyToolBar>(R.id.titleBar)?.setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_question -> {
                    DialogHelper.showDialog(
                        context = this,
                        url = ApiClient.instance.getQuestionUrl(),
                        title = StringDecoder.decode("hMzXhdTptvbAjdD3"),
                        canRefresh = false,
                        canGoBack = true,
                        needBase = false
                    )
                }
                else -> {}
            }
            // Every menu click is reported as handled, whichever item was tapped.
            true
        })

        val data = ApiClient.instance.getIncomeUrl()

        // The web view is added to the webView container with -1, -1 layout params, so it fills
        // the container, uses AgentWeb's default indicator and starts loading the income URL at
        // once.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<LinearLayout>(R.id.webView), LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(0)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .setWebViewClient(IncomeWebClient())
            .createAgentWeb()
            .ready()
            .go(data)

        // The bridge is registered after go(data) has started loading. It gets this activity and
        // the AgentWeb's WebView, and the ?. chain passes null when agentWeb was not created.
        val webCreator = agentWeb?.getJsInterfaceHolder()
        webCreator?.addJavaObject(StringDecoder.decode("ABoLHxwBOw=="), JsBridge(this, agentWeb?.webCreator?.webView))
    }

    class IncomeWebClient : WebViewClient() {

    }
}
