/*
 * Hosts a five-tab main screen, keeping one fragment per tab and showing one at a time with a
 * bottom navigation bar. onCreate reads the injected position, lists the tab fragment class names,
 * rebuilds or creates the fragments, and then builds the bar. The tab index in currentTab ties
 * these steps together. Each fragment is tagged with its class name when added, and the same name
 * is its key in the saved-state bundle. That shared name lets onSaveInstanceState and
 * restoreFragments find the same fragment again after the activity is recreated.
 */
package com.dorrovio.ui.activity.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.StringDecoder.decode
import app.core.common.util.helper.main.MainHelper
import app.core.discover.page.DiscoverFragment
import app.circle.ui.CircleFragment
import app.core.service.start.back.BackHandler
import app.core.service.start.setup.AppInitializer
import app.core.shop.page.ShopFragment
import app.core.ui.main.nav.NavTabListener
import app.home.ui.HomeFragment
import app.home.ui.MeFragment
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.dorrovio.R
import com.dorrovio.common.activity.BaseAct
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import me.jessyan.autosize.utils.LogUtils

@RouterAnno(path = "home")
class MainActivity : BaseAct() {
    /**
     * Index into fragments. It starts from the injected position, restoreFragments can override
     * it, and it changes only through setCurrentTab; switchFragment itself never updates it.
     */
    private var currentTab: Int = 0
    /**
     * Filled in the same order as fragmentClassNames, so index i in both lists refers to the same
     * tab.
     */
    private val fragments = ArrayList<Fragment>()
    private val fragmentClassNames=ArrayList<String>()
    /**
     * Filled by Component injection from the "position" attribute, both in onCreate and again in
     * onNewIntent.
     */
    @AttrValueAutowiredAnno("position")
    @JvmField
    var position:Int=0

    /**
     * Defaults to true and is read or written only through the two accessors below.
     */
    private var backEnabled: Boolean = true


    fun setCurrentTab(currentTab: Int) {
        this.currentTab = currentTab
    }

    fun setBackEnabled(backEnabled: Boolean) {
        this.backEnabled = backEnabled
    }

    fun getCurrentTab(): Int = currentTab

    fun isBackEnabled(): Boolean = backEnabled

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..4. It returns early only when the
     * target is already showing and currentTab already equals index. Otherwise it hides every
     * visible fragment, then shows the target or adds it. For example, with Home shown,
     * switchFragment(2) hides Home and adds DiscoverFragment to mainContainer.
     */
    fun switchFragment(index: Int) {
        val targetFragment = fragments[index]
        if (targetFragment.isAdded && !targetFragment.isHidden && currentTab == index) return
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in fragments) {
            if (fragment.isAdded && !fragment.isHidden) transaction.hide(fragment)
        }
        if (targetFragment.isAdded) {
            if (targetFragment.isHidden) transaction.show(targetFragment)
        } else {
            // The tag is the class name, which restoreFragments checks against fragmentClassNames
            // and onSaveInstanceState uses as the bundle key.
            transaction.add(R.id.mainContainer, targetFragment, targetFragment.javaClass.name)
        }
        transaction.commit()
    }

    /**
     * moveTaskToBack(true) sends the whole task to the background instead of finishing the
     * activity, so back never closes the main screen unless BackHandler takes it.
     */
    override fun onBackPressed() {
        if (BackHandler.canHandleBack()) {
            BackHandler.handleBack()
            return
        }

        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the next line copies the injected position into
        // currentTab.
        Component.inject(this)
        currentTab=position
        setTranslucentStatus(false)
        setContentView(R.layout.activity_main)
        LogUtils.setDebug(false)
        // registerFragments must run before restoreFragments, which iterates fragmentClassNames.
        // restoreFragments must run before setupBottomNav, because it may change currentTab, which
        // the bar uses as its first selected tab.
        registerFragments()
        restoreFragments(savedInstanceState)
        setupBottomNav()

        AppInitializer.initialize(this)
        MainHelper.setup(this)
    }

    companion object {
        val homeKey = decode("ERscBAcBMA8=")
        val TAG = decode("FRUI")

        /**
         * Puts openType in the intent under the decoded TAG key, which onNewIntent reads to decide
         * what to do.
         */
        fun launch(context: Context, openType: String) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(TAG, openType)
            context.startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Re-reads position from the new intent, so a null TAG extra selects whatever tab the new
        // intent asked for.
        Component.injectAttrValueFromIntent(this, intent)
        intent?.run {
            when (getStringExtra(TAG)) {
                null -> {
                    findViewById<BottomNavigationBar>(R.id.navigationBar).selectTab(position)
                }
                // For this one decoded value, the bar moves to tab 0 if needed, then the first
                // fragment is refreshed when it is a HomeFragment. Any other non-null value does
                // nothing.
                decode("FRswBRwFOj4eBRUK") -> {
                    if (currentTab != 0) {
                        findViewById<BottomNavigationBar>(R.id.navigationBar).selectTab(0)
                    }
                    (fragments[0] as? HomeFragment)?.refresh()
                }
            }
        }
    }

    /**
     * The order here sets each tab's index, both for fragments and for the bar items added in
     * setupBottomNav.
     */
    private fun registerFragments() {
        fragmentClassNames.add(HomeFragment::class.java.name)
        fragmentClassNames.add(ShopFragment::class.java.name)
        fragmentClassNames.add(DiscoverFragment::class.java.name)
        fragmentClassNames.add(CircleFragment::class.java.name)
        fragmentClassNames.add(MeFragment::class.java.name)
    }

    /**
     * Adds five items in the same order as registerFragments; onNewIntent relies on bar tab 0 and
     * fragments[0] being the same page. The first selected tab is currentTab, as possibly changed
     * by restoreFragments. The tab listener is attached only after initialise.
     */
    private fun setupBottomNav() {
        findViewById<BottomNavigationBar>(R.id.navigationBar)
                .setInActiveColor(R.color.black_tv)
                .setMode(1)
                .setBackgroundStyle(1)
                .setActiveColor(R.color.red_tv)
                .setInActiveColor(R.color.gray_tool)
                .setBarBackgroundColor(android.R.color.white)
                .addItem(BottomNavigationItem(R.drawable.icon_home_selected2,
                        decode("iNL5hNLd")).setInactiveIconResource(R.drawable.icon_home))
                .addItem(BottomNavigationItem(R.drawable.icon_home_dao_hang_selected2,
                        decode("icLqisnPusXJg/vj")).setInactiveIconResource(R.drawable.icon_home_dao_hang))
                .addItem(BottomNavigationItem(R.drawable.icon_home_vip_selected2,
                        decode("hcj1iOLw")).setInactiveIconResource(R.drawable.icon_home_vip))
                .addItem(BottomNavigationItem(R.drawable.icon_home_circle_selected2,
                        decode("hPv+iO/g")).setInactiveIconResource(R.drawable.icon_home_circle))
                .addItem(BottomNavigationItem(R.drawable.icon_home_me_selected2,
                        decode("h/z+iuns")).setInactiveIconResource(R.drawable.icon_home_me))
                .setFirstSelectedPosition(currentTab)
                .initialise()
        findViewById<BottomNavigationBar>(R.id.navigationBar)
                .setTabSelectedListener(NavTabListener(this))
    }

    override fun onStart() {
        super.onStart()
    }

    private fun restoreFragments(savedInstanceState: Bundle?) {
        // Clearing first keeps the list at exactly one fragment per class name.
        fragments.clear()
        // Drop restored fragments that belong to no tab; tab fragments are reused below
        if (savedInstanceState != null && !supportFragmentManager.fragments.isNullOrEmpty()) {
            val transaction = supportFragmentManager.beginTransaction()
            for (fragment in supportFragmentManager.fragments) if (fragment.tag !in fragmentClassNames) transaction.remove(fragment)
            transaction.commit()
        }
        fragmentClassNames.forEachIndexed { index, s ->
            val restored = savedInstanceState?.let { supportFragmentManager.getFragment(it, s) }
            // A fragment that was not saved is created by reflection, which needs a public
            // no-argument constructor.
            val fragment = restored ?: classLoader.loadClass(s).newInstance() as Fragment
            // A restored fragment that is still visible wins over the injected position. For
            // example, if Shop was showing before recreation, currentTab becomes 1 and
            // switchFragment(1) then returns early.
            if (restored != null && !restored.isHidden) currentTab = index
            fragments.add(fragment)
        }
        switchFragment(currentTab)
    }

    /**
     * Only fragments already added are saved, under their class-name tag. Tabs never opened are
     * not saved and are created fresh on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        for (fragment in fragments) {
            fragment.run {
                if (isAdded && tag!=null) supportFragmentManager.putFragment(outState, tag!!, this)
            }
        }
    }
}
