/*
 * Shows the signed-in user's favorite products in a paged, pull-to-refresh swipe list, with two
 * swipe actions per row and a select mode for deleting several at once. onCreate wires the
 * toolbar, the swipe menu, the adapter and the listeners. loadFavorites then fetches pages, adding
 * one to page after each success and going back to page 1 on refresh. selectMode is shared state:
 * the toolbar toggles it, updateSwipeMode turns off swipe menus and indents rows while it is on,
 * and row taps change selection instead of opening details. Deletions go through deleteProducts,
 * which removes the deleted ids from the local list instead of reloading it.
 */
package com.dorrovio.user.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import app.core.StringDecoder
import app.core.api.UserApi
import app.core.impl.net.ApiClient
import app.main.common.navigation.NavigatorHolder
import app.core.impl.router.ProductNavigator
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.setClickDebounced
import app.core.impl.util.ClickDebouncer
import app.util.DisplayUtils
import app.util.ResourceUtils
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager
import com.dorrovio.common.activity.BaseAct
import com.dorrovio.common.bean.product.ProductBean
import com.dorrovio.common.util.third.AlibcUtil
import com.dorrovio.common.view.NewEmptyView
import com.dorrovio.common.view.layout.SwipeLayout
import com.dorrovio.common.view.toolbar.MyToolBar
import com.dorrovio.user.R
import com.dorrovio.user.adapter.FavoriteAdapter
import com.xiaojinzi.component.anno.RouterAnno
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Reached through the router path favorite, with the user.login interceptor named for this route.
 */
@RouterAnno(interceptorNames = ["user.login"], path = "favorite")
class FavoriteActivity : BaseAct() {

    /** 是否处于选择模式 **/
    private var selectMode = false
    /**
     * Holds the loaded products; each ProductBean's isSelect flag is the selection state read by
     * select mode, the select-all box and batch delete.
     */
    private val adapter = FavoriteAdapter()
    /**
     * Applies selectMode to the list: swipe menus are off while selecting, and the adapter's
     * indented flag changes the row layout. It must be called after every change to selectMode.
     */
    private fun updateSwipeMode() {
        val rv = findViewById<SwipeRecyclerView>(R.id.swipeRecyclerView)
        // 选择模式下，禁用侧滑菜单
        rv.setSwipeItemMenuEnabled(!selectMode)
        // 更新 Adapter 状态
        adapter.indented = selectMode
    }

    /**
     * Entering or leaving select mode from the toolbar item shows or hides the operate bar, swaps
     * the item title and closes any open swipe menu. It also clears every selection, including the
     * select-all box, so each mode starts with nothing selected.
     */
    private fun setupToolbar() {
        findViewById<MyToolBar>(R.id.titleBar).inflateMenu(R.menu.collection)
        findViewById<MyToolBar>(R.id.titleBar).setOnMenuItemClickListener {
            if (it.itemId == R.id.action_operate) {
                selectMode = !selectMode
                val operateBar = findViewById<FrameLayout>(R.id.operateBar)
                if (selectMode) {
                    operateBar.visibility = View.VISIBLE
                    it.title = StringDecoder.decode("hNrji/v4")
                } else {
                    operateBar.visibility = View.GONE
                    it.title = StringDecoder.decode("iPTmi/jB")
                }
                updateSwipeMode()
                findViewById<SwipeRecyclerView>(R.id.swipeRecyclerView).smoothCloseMenu()
                findViewById<CheckBox>(R.id.allChooseCtv).isChecked = false
                adapter.data.forEach {
                    it.isSelect = false
                }
                adapter.notifyDataSetChanged()
            }
            // Returning true marks every menu click as handled, including items other than
            // action_operate.
            true
        }
    }

    /**
     * Requests the page held in page, then replaces the list when page is 1 or appends otherwise.
     * page goes up by one after each success, so the next load-more call asks for the following
     * page; for example, a refresh sets page to 1, the response fills the list, and page becomes
     * 2.
     */
    private fun loadFavorites() {
        ApiClient.instance.create(UserApi::class.java).getFavoriteProducts(page, pageSize)
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe({
                findViewById<SwipeLayout>(R.id.swipeLayout).setRefreshing(false)
                val pageBean = it.data
                val meta = pageBean.meta
                val datas = pageBean.datas
                // meta.isLast tells the adapter whether more pages remain, so load-more stops
                // after the last page.
                if (meta.isLast) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
                // New items copy the select-all box's state, so a page loaded while everything is
                // selected arrives already selected.
                if (!datas.isNullOrEmpty()) {
                    datas.forEach { bean ->
                        bean.isSelect = findViewById<CheckBox>(R.id.allChooseCtv).isChecked
                    }
                }
                if (page == 1) {
                    adapter.setNewData(datas)
                    // The empty view is built only once; its retry listener hands this activity to
                    // the shared navigator instead of loading again.
                    if ((datas.isNullOrEmpty()) && adapter.emptyView == null) {
                        val emptyView = NewEmptyView(this@FavoriteActivity)
                        adapter.setEmptyView(emptyView)
                        emptyView.setOnRetryClickListener {
                            NavigatorHolder.instance().navigate(this@FavoriteActivity)
                        }
                    }
                } else {
                    adapter.addData(datas)
                }
                page++
            }, {
                // On failure the refresh spinner is stopped and a failed later page is reported to
                // the adapter so load-more can be retried.
                findViewById<SwipeLayout>(R.id.swipeLayout).setRefreshing(false)
                if (page > 1) {
                    adapter.loadMoreFail()
                }
            })
    }

    /**
     * 退出选择模式，并重置 UI 状态
     */
    private fun resetSelectModeUi() {
        val item = findViewById<MyToolBar>(R.id.titleBar).menu.findItem(R.id.action_operate)
        item.title = StringDecoder.decode("iPTmi/jB")
        // Unlike the toolbar toggle, this also hides the operate menu item, since it runs when the
        // list has become empty.
        item.isVisible = false
        findViewById<FrameLayout>(R.id.operateBar).visibility = View.GONE // 隐藏操作栏
        selectMode = false
        updateSwipeMode() // 重新开启 SwipeMenu
        findViewById<CheckBox>(R.id.allChooseCtv).isChecked = false // 重置全选按钮
    }

    /**
     * Each row gets two right-side swipe items, 60 dp wide and full row height (-1). In the click
     * listener, bridge.position is their index, so 0 is the first item added and any other index
     * is the second.
     */
    private fun setupSwipeMenu() {
        val mSwipeMenuCreator = SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
            val width = DisplayUtils.dp2px(this@FavoriteActivity, 60F)
            SwipeMenuItem(this@FavoriteActivity).apply {
                setText(StringDecoder.decode("hPzpicnD"))
                setTextColor(ResourceUtils.getColor(R.color.white))
                setBackgroundColor(Color.parseColor(StringDecoder.decode("QhIJW0pYbA==")))
                setWidth(width)
                setHeight(-1)
                swipeRightMenu.addMenuItem(this)
            }
            SwipeMenuItem(this@FavoriteActivity).apply {
                setText(StringDecoder.decode("hPzPhOrM"))
                setTextColor(ResourceUtils.getColor(R.color.white))
                setBackgroundColor(Color.parseColor(StringDecoder.decode("QhIJXhJbbw==")))
                setWidth(width)
                setHeight(-1)
                swipeRightMenu.addMenuItem(this)
            }
        }
        // The creator and menu click listener are set here, before onCreate assigns the adapter,
        // because SwipeRecyclerView refuses a menu creator once setAdapter has run.
        findViewById<SwipeRecyclerView>(R.id.swipeRecyclerView).setSwipeMenuCreator(mSwipeMenuCreator)
        findViewById<SwipeRecyclerView>(R.id.swipeRecyclerView).setOnItemMenuClickListener(object : OnItemMenuClickListener {
            override fun onItemClick(bridge: SwipeMenuBridge, adapterPosition: Int) {
                bridge.closeMenu()
                val product = adapter.getItem(adapterPosition)
                when (bridge.position) {
                    0 -> {
                        // Position 0 does nothing when no user is signed in. A user without a
                        // taobaoAdzoneId is sent to AlibcUtil.openAlibc instead of the product
                        // page.
                        if (UserManager.instance.getUser() == null) return
                        val user = UserManager.instance.getUser()!!
                        if (user.taobaoAdzoneId.isNullOrBlank()) {
                            AlibcUtil.openAlibc(baseAct)
                            return
                        }
                        ProductNavigator.navigate(baseAct, product!!)
                    }
                    else -> {
                        // Any other position deletes only this row's product, through the same
                        // path as batch delete.
                        deleteProducts(arrayListOf(product!!.product_id))
                    }
                }
            }
        })
    }

    /**
     * An empty id list shows a toast and sends no request. On success, the deleted ids are removed
     * from the current adapter data, so no page is reloaded and page stays the same; for example,
     * deleting ids [a, c] from [a, b, c] leaves [b]. On failure, only the loading indicator is
     * hidden.
     */
    private fun deleteProducts(productIds: ArrayList<String>) {
        if (productIds.isEmpty()) {
            ToastUtils.helper.show(StringDecoder.decode("idvYiPbgtuHngvnGgPjhnMnsluD/iPfAlfXtgfTyiv7y"))
            return
        }
        showLoading()
        ApiClient.instance.create(UserApi::class.java).deleteFavorites(productIds)
            .compose(Transformers.ioScheduler())
            .bindUntilDestroy(this)
            .subscribe({
                hideLoading()
                val newList = mutableListOf<ProductBean>()
                adapter.data.forEach {
                    if (!productIds.contains(it.product_id)) {
                        newList.add(it)
                    }
                }
                // The empty view is attached before setNewData so that a list emptied by this
                // delete shows it.
                if (newList.isEmpty() && adapter.emptyView == null) {
                    val emptyView = NewEmptyView(this@FavoriteActivity)
                    adapter.setEmptyView(emptyView)
                    emptyView.setOnRetryClickListener {
                        NavigatorHolder.instance().navigate(this@FavoriteActivity)
                    }
                }
                adapter.setNewData(newList)
                ToastUtils.helper.show(StringDecoder.decode("hPzPhOrMuen+gfjw"))
            }, {
                hideLoading()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_me_favorite)
        setupToolbar()
        setupSwipeMenu()
        // Runs once here so the starting, non-select state is applied to the list and the adapter.
        updateSwipeMode()
        val swipeRecyclerView = findViewById<SwipeRecyclerView>(R.id.swipeRecyclerView)
        swipeRecyclerView.adapter = adapter
        // The first page loads before the load-more listener is attached; load-more then calls
        // loadFavorites with the page number already moved on.
        loadFavorites()
        adapter.setOnLoadMoreListener({
            loadFavorites()
        }, swipeRecyclerView)

        findViewById<SwipeLayout>(R.id.swipeLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts from page 1, so the response replaces the list instead of being
                // appended.
                page = 1
                loadFavorites()
            }
        })

        // When the adapter reports the list as empty, select mode is left and its controls are
        // hidden.
        adapter.setOnEmptyListener {
            if (it) {
                resetSelectModeUi()
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val product = adapter.getItem(position) as? ProductBean
            // In select mode, a tap flips that row's isSelect and sets the select-all box from
            // adapter.isAllSelected(); otherwise the tap opens the product detail.
            if (selectMode) {
                product!!.let {
                    it.isSelect = !it.isSelect
                    this.adapter.notifyItemChanged(position)
                    findViewById<CheckBox>(R.id.allChooseCtv).let {
                        it.isChecked = this.adapter.isAllSelected()
                    }
                }
            } else {
                product!!.let {
                    ProductNavigator.openDetail(this, it.type, it.product_id, it, 0, 0, it.isValid)
                }
            }
        }

        // A CheckBox flips isChecked on click before this handler runs, so the new state is copied
        // to every loaded item.
        findViewById<CheckBox>(R.id.allChooseCtv).apply {
            this.setClickDebounced {
                adapter.data.forEach {
                    it.isSelect = isChecked
                }
                adapter.notifyDataSetChanged()
            }
        }

        // Collects the ids of all selected items across loaded pages; with none selected,
        // deleteProducts shows its toast and stops.
        ClickDebouncer.debounce(findViewById<TextView>(R.id.deleteTv)) {
            val selectProducts = arrayListOf<String>()
            adapter.data.forEach {
                if (it.isSelect) {
                    selectProducts.add(it.product_id)
                }
            }
            deleteProducts(selectProducts)
        }
    }

}
