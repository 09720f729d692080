package app.circle.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.core.StringDecoder
import app.circle.CircleService
import app.core.adapter.ViewPagerAdapter
import app.ui.fragment.BaseFragment
import app.core.impl.net.ApiClient
import app.core.impl.ui.Transformers
import app.core.impl.ui.bindUntilDestroy
import app.core.impl.ui.hideErrorPage
import app.core.impl.ui.setClickDebounced
import app.core.impl.ui.showErrorPage
import e.c.i.n.sdk.umeng.UmengHelper

import com.dorrovio.circle.R
import com.dorrovio.circle.bean.CircleTypeBean
import com.xiaojinzi.component.impl.Router

import kotlinx.android.synthetic.main.college_fragment_circle.*

import java.util.ArrayList

class CircleFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.college_fragment_circle

    override fun useImmersionBar(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        UmengHelper.reportEventWithLabel(StringDecoder.decode(""))

        loadCircleTypes()

        searchImage.setClickDebounced {
            Router.with(context!!)
                .host(StringDecoder.decode(""))
                .path(StringDecoder.decode(""))
                .navigate()
        }
    }

    fun loadCircleTypes() {
        ApiClient.create(CircleService::class.java)
            .getCircleTypes()
            .compose(Transformers.applyObservableSimple())
            .bindUntilDestroy(this)
            .subscribe({
                hideErrorPage()

                val fragments = ArrayList<Fragment>()
                val titles = ArrayList<String>()
                val all = ArrayList<CircleTypeBean>()
                for (top in it.data) {
                    titles.add(top.title)
                    val tops = top.childList
                    // id 300 marks the private circle
                    val topFragment = Router.with(StringDecoder.decode(""))
                        .putSerializable(StringDecoder.decode(""), tops)
                        .putBoolean(StringDecoder.decode(""), top.id == 300)
                        .navigate()
                    fragments.add(topFragment)

                    if (!top.childList.isNullOrEmpty()) {
                        all.addAll(top.childList)
                    }
                }

                viewPager.adapter = ViewPagerAdapter(
                    childFragmentManager,
                    fragments,
                    titles
                )
                tabLayout.setViewPager(viewPager)
            }, {
                showErrorPage(it) { loadCircleTypes() }
            })
    }

    private fun buildTypeTree(list: List<CircleTypeBean>) {
        list.forEach { type ->
            val childList = type.childList
            if (childList.isNullOrEmpty()) {
                return@forEach
            }
            if (childList.size == 1) {
                val second = type.childList[0]
                val threes = second.childList
                if (threes.size > 1) {
                    val topThree = CircleTypeBean(StringDecoder.decode(""), second.id)
                    topThree.level = 3
                    topThree.parentId = second.id
                    threes.add(0, topThree)
                }

            } else {
                val topAll = CircleTypeBean(StringDecoder.decode(""), type.id)
                topAll.level = 2
                topAll.parentId = type.id

                val many = ArrayList<CircleTypeBean>()
                for (next in type.childList) {
                    val childList = next.childList
                    if (childList.isNullOrEmpty()) {
                        continue
                    }
                    many.addAll(next.childList)
                }
                topAll.childList = many
                type.childList.add(0, topAll)

                for (next in type.childList) {
                    val childList = next.childList
                    if (childList.isNullOrEmpty()) {
                        continue
                    }
                    val size = childList.size
                    if (size <= 1) {
                        continue
                    }

                    val topThree = CircleTypeBean(StringDecoder.decode(""), next.id)
                    topThree.level = 3
                    topThree.parentId = next.id

                    childList.add(0, topThree)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
