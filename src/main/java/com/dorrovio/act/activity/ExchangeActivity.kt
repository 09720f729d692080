/*
 * Shows the user's coin balance, name and avatar above a two-column grid of gifts that can be
 * exchanged for coins. loadGifts fetches the data on create, on pull-to-refresh and from the error
 * view's retry. applyGiftInfo then stores the balance in coins and hands the gifts to the adapter.
 * Tapping a gift compares its cost with coins: an affordable gift opens a CoinDialog whose
 * confirmation calls requestExchange, and any other opens a PrizeDialog whose confirmation closes
 * the screen. The title bar's my_prize item and recordTv each navigate to another route.
 */
package com.dorrovio.act.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.core.StringDecoder
import app.core.api.EveryDayApi
import app.core.act.dialog.CoinDialog
import app.core.act.dialog.PrizeDialog
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.hideErrorView
import app.core.impl.ui.loadAvatarDefault
import app.core.impl.ui.setClickDebounced
import app.core.impl.ui.showErrorView
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import com.dorrovio.act.R
import com.dorrovio.act.adapter.ExchangGiftAdapter
import com.dorrovio.act.bean.ExGiftBean
import com.dorrovio.act.bean.ExchangeGiftBean
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.view.NoInternetView
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.act_activity_exchange.*

@RouterAnno(
    path = "exchange_gift",
    interceptorNames = ["user.login"]
)
class ExchangeActivity : BaseAct() {
    // Balance from the most recent successful loadGifts; requestExchange does not update it.
    private var coins = 0
    // Both dialogs are created on the first tap that needs them and reused for later taps.
    var prizeDialog: PrizeDialog? = null
    var coinDialog: CoinDialog? = null
    private val adapter = ExchangGiftAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_activity_exchange)
        loadGifts()
        // Pull-to-refresh reruns the same request, and loadGifts clears the refresh indicator on
        // success and on error.
        swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadGifts()
            }
        })
        titleBar.inflateMenu(R.menu.myprize)
        // Returns true only for my_prize, which marks the click as handled; other items return
        // false.
        titleBar.setOnMenuItemClickListener {
            if (it.itemId == R.id.my_prize) {
                Router.with(this)
                    .host(StringDecoder.decode("ABcb"))
                    .path(StringDecoder.decode("DA0wCRs3LxMHHhc="))
                    .navigate()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
        val layoutManager = GridLayoutManager(this, 2)
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                // Costs are compared as whole numbers: with coins at 500, a gift costing "300"
                // opens the exchange dialog and one costing "800" opens the prize dialog.
                if (coins >= item.coin.toInt()) {
                    if (coinDialog == null) {
                        coinDialog = CoinDialog(this)
                    }
                    // The listener is replaced on every tap, so confirming exchanges the gift
                    // tapped last rather than the one from the dialog's first use.
                    coinDialog!!.setOnConfirmListener {
                        if (it) {
                            coinDialog?.dismiss()
                            requestExchange(item)
                        }
                    }
                    // show is skipped when the dialog is already visible, but showGift still
                    // switches its content to the tapped gift.
                    if (!coinDialog!!.isShowing) {
                        coinDialog!!.show()
                    }
                    coinDialog!!.showGift(item.name, item.ico, item.type)
                } else {
                    if (prizeDialog == null) {
                        prizeDialog = PrizeDialog(this)
                    }
                    prizeDialog!!.setOnConfirmListener {
                        if (it) {
                            prizeDialog?.dismiss()
                            finish()
                        }
                    }
                    if (!prizeDialog!!.isShowing) {
                        prizeDialog!!.show()
                    }
                    prizeDialog!!.showPrize(item.name)
                }
            }
        }

        recordTv.setClickDebounced {
            Router.with(this)
                .host(StringDecoder.decode("ABcb"))
                .path(StringDecoder.decode("DA0wGhYEOQAcAQ=="))
                .navigate()
        }
    }

    private fun loadGifts(){
        ApiClient.create(EveryDayApi::class.java).getGifts()
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe({
                swipeLayout.isRefreshing = false
                hideErrorView()
                applyGiftInfo(it.getData())
            },{
                swipeLayout.isRefreshing = false
                // The error view's retry callback calls loadGifts again, so each retry issues a
                // fresh request.
                showErrorView(it){
                    loadGifts()
                }
            })
    }

    private fun requestExchange(gift: ExGiftBean) {
        // On success LogSuccessConsumer shows its toast. On failure the error message is shown, or
        // NoInternetView.DEFAULT_MESSAGE when there is none. The list and balance are not reloaded
        // afterwards.
        ApiClient.create(EveryDayApi::class.java).exchange(gift.id)
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe(LogSuccessConsumer.instance, { ToastUtils.show(it.message ?: NoInternetView.DEFAULT_MESSAGE) })

    }

    private fun applyGiftInfo(bean: ExchangeGiftBean) {
        coins = bean.coin.toInt()
        coinTv.text = bean.coin
        adapter.setNewData(bean.prizes)
        // Name and avatar are filled only when a user is signed in; otherwise those views keep
        // their earlier content.
        val user = UserManager.currentUser()
        if (user != null) {
            nameTv.text = user.nickname
            roundHead.loadAvatarDefault(user.avatar)
        }
    }
}
