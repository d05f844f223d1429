/*
 * Hosts the university filter fragment in a container under a black header and wires a fresh
 * UniversityFilterPresenter to it on each onCreate. The presenter gets a service-fetch use case, a
 * cache and a tracker from the app component. The fragment is handed the presenter back through
 * its view. The toolbar's left text button acts as reset, rebuilding the selected topics from the
 * CMS defaults and reporting how many there are.
 */
package com.talbelix.parkstreet.view.university.filters

import android.os.Bundle
import android.view.View
import app.feed.listeners.PlaceholderMapper
import app.usecase.ServiceFetchUseCase
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewActivity
import com.parkstreet.R
import app.accounts.view.RequireUtil
import universityfilter.UniversityFilterPresenter

class PSUniversityFilterActivity : BaseViewActivity() {
    lateinit var presenter: UniversityFilterPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_layout_with_black_header)
        ButterKnife.bind(this, window.decorView)
        var fragment: PSUniversityFilterFragment? = null
        // A new fragment is added only on first creation. After recreation the fragment manager
        // has restored it, so it is looked up, and the cast throws if the container holds another
        // type.
        if (savedInstanceState == null) {
            fragment = PSUniversityFilterFragment()
            fragment!!.arguments = intent.extras
            replaceFragment(R.id.container, fragment)
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.container) as PSUniversityFilterFragment
        }
        val activityComponent = appSettings!!
        val navigator = activityComponent.navigator()
        val placeholderMapper = PlaceholderMapper()
        val threadExecutor = activityComponent.threadExecutor()
        val useCase = ServiceFetchUseCase(threadExecutor, RequireUtil.requireResultProvider(threadExecutor, "Cannot return null from a non-@Nullable component method", activityComponent, "Cannot return null from a non-@Nullable component method"), activityComponent.getUniversityApi())
        presenter = UniversityFilterPresenter(fragment!!, navigator, placeholderMapper, useCase, activityComponent.getPsUniversityCache(), activityComponent.analyticsTracker())
        // presenter.view is the fragment passed above, so this gives the fragment its
        // back-reference.
        presenter.view.setPresenter(presenter)

        // Toolbar
        var title = getString(R.string.filters)

        if (toolbarTitle != null) {
            toolbarTitle!!.text = title
            toolbarTitle!!.visibility = View.VISIBLE
        }
        // The left text button is relabelled as reset and shown; onResetClick handles its taps.
        setLeftButtonImage(R.drawable.ic_back)
        if (tvLeftButton != null) {
            tvLeftButton!!.text = getString(R.string.reset)
        }
        if (tvLeftButton != null) {
            tvLeftButton!!.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.btnBack)
    fun onClick() {
        onBackPressed()
    }

    @OnClick(R.id.tvLeftButton)
    fun onResetClick() {
        // Throws if topicList exists but its topics list is null.
        if (presenter.topicList != null) {
            presenter.topicList!!.topics!!.clear()
        }
        if (presenter.cmsConfig != null && presenter.cmsConfig!!.topics != null) {
            val filterView = presenter.view
            presenter.topicList?.topics?.clear()
            // count includes every default topic even when topicList is null and nothing is added.
            // With 3 defaults and no topicList, the view shows 3.
            var count = 0
            for (eachTopic in presenter.cmsConfig!!.topics!!) {
                if (eachTopic.isDefault) {
                    count++
                    if (presenter.topicList == null) {
                        continue
                    }
                    // Defaults are turned into entries through the presenter's mapper before being
                    // selected.
                    presenter.topicList!!.topics?.add(presenter.mapper.toEntry(eachTopic))
                }
            }
            filterView.showSelectedCount(count)
        }
    }
}
