/*
 * Shows the withdrawal account from UserApi.getBalanceAccount and switches between a no-data
 * layout and an account layout. loadAccount runs in every onStart and writes each result to
 * UserPrefs. displayAccount stores the bean in account, which the use button reads.
 */
package com.dorrovio.user.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.StringDecoder
import app.core.api.UserApi
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import app.media.UserPrefs
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.user.R
import com.dorrovio.user.bean.WithDrawAccountBean
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import io.reactivex.functions.Consumer

@RouterAnno(
    path = "draw_account_manager",
    interceptorNames = ["user.login"]
)
class WDAccountManagerActivity : BaseAct() {
    /**
     * Stays null until a response with data reaches displayAccount; while it is null the use
     * button does nothing.
     */
    private var account: WithDrawAccountBean? = null

    private fun loadAccount() {
        val serve = ApiClient.service.create(UserApi::class.java)
        val observable = serve.getBalanceAccount()
        // Errors go to an empty consumer, so both layouts keep their current visibility.
        observable.compose(Transformers.ioScheduler()).bindUntilDestroy(this).subscribe(Consumer {
            val data = it.data
            // This runs before the null check, so a response without data passes null to
            // UserPrefs.
            UserPrefs.setWithdrawAccount(data?.account)
            if (data == null) {
                this.findViewById<RelativeLayout>(R.id.layoutNoData).visibility = View.VISIBLE
                this.findViewById<RelativeLayout>(R.id.layoutHaveSet).visibility = View.GONE
            } else {
                displayAccount(data)
            }
        }, Consumer {

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_wdaccount_manager)
        findViewById<RelativeLayout>(R.id.layoutNoData).setClickDebounced {
            Router.with(this)
                .host(StringDecoder.decode("FAcKHw=="))
                .path(StringDecoder.decode("BQYOGiwJPAIBERwbNhcEAA=="))
                .navigate()
        }
        findViewById<TextView>(R.id.useTv).setClickDebounced {
            // Navigates only when defaultUse equals the decoded constant. It opens the same route
            // as the empty layout and passes the account's name and number as string extras.
            account?.let { fea ->
                if (fea.defaultUse == StringDecoder.decode("UA==")) {
                    Router.with(this)
                        .host(StringDecoder.decode("FAcKHw=="))
                        .path(StringDecoder.decode("BQYOGiwJPAIBERwbNhcEAA=="))
                        .putString(StringDecoder.decode("DxUCCA=="), fea.name)
                        .putString(StringDecoder.decode("DwECDxYa"), fea.account)
                        .navigate()
                }
            }

        }

    }

    /**
     * Reloading here picks up changes made on the opened route when this screen becomes visible
     * again.
     */
    override fun onStart() {
        super.onStart()
        loadAccount()
    }

    private fun displayAccount(bean: WithDrawAccountBean) {
        account = bean
        this.findViewById<RelativeLayout>(R.id.layoutHaveSet).visibility = View.VISIBLE
        this.findViewById<RelativeLayout>(R.id.layoutNoData).visibility = View.GONE
        findViewById<TextView>(R.id.payName).text = bean.name
        findViewById<TextView>(R.id.payNumber).text = bean.account
        // useTv is shown only for the same defaultUse value that its click handler requires.
        if (bean.defaultUse == StringDecoder.decode("UA==")) {
            findViewById<TextView>(R.id.useTv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.useTv).visibility = View.GONE
        }

    }
}
