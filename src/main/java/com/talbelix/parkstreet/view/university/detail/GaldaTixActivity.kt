/*
 * Hosts GaldaTixFragment and passes the launching intent's extras on as its arguments. onCreate
 * relies on contentFragment being a GaldaTixFragment once super.onCreate returns; otherwise the
 * cast fails. It then builds a UniversityComponent around that fragment, makes a GaldaTixPresenter
 * from the component's dependencies and hands the presenter back to its view.
 */
package com.talbelix.parkstreet.view.university.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.feed.listeners.PlaceholderMapper
import app.usecase.ResolveRequest
import butterknife.ButterKnife
import com.talbelix.parkstreet.navigation.Navigator
import com.talbelix.parkstreet.view.base.ToolBarActivity
import university.UniversityComponent
import university.UniversityDropDownHolder
import galdatix.GaldaTixPresenter
import java.util.Objects

class GaldaTixActivity : ToolBarActivity() {

    override fun createContentFragment(): Fragment {
        val extras = intent.extras
        val fragment = GaldaTixFragment()
        fragment.arguments = extras
        return fragment
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ButterKnife.bind(this, window.decorView)

        val builder = UniversityComponent.Builder()
        builder.dependency = Objects.requireNonNull(appSettings)
        builder.dataSource = UniversityDropDownHolder(contentFragment as GaldaTixFragment)
        val component = builder.build() as UniversityComponent

        val presenter = GaldaTixPresenter(
                component.dataSource.detailView,
                PlaceholderMapper(),
                component.dependency.analyticsTracker(),
                component.dependency.apiClient(),
                ResolveRequest(component.dependency.threadExecutor(),
                        component.dependency.postExecutionThread(),
                        component.dependency.getUniversityApi()),
                component.dependency.navigator
        )

        // This must run before the fragment's onActivityCreated, which calls the lateinit
        // presenter; setPresenter casts it to UniversityDataView.
        presenter.view.setPresenter(presenter)
    }
}
