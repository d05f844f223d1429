/*
 * Builds the activity feed settings screen by hosting the fragment from createContentFragment and
 * then, after super.onCreate, attaching a presenter to it. The presenter gets user preferences and
 * four use cases, and all four share the same task executor, post-execution thread and settings
 * repository.
 */
package com.talbelix.parkstreet.view.activityfeedsettings

import activityfeed.ActivityFeedSettingsFragment
import activityfeed.ActivityFeedSettingsPresenter
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.usecase.ItemCheckUseCase
import app.usecase.ItemStatusUseCase
import app.usecase.VariantItemUseCase
import com.talbelix.parkstreet.view.base.ToolBarActivity

class ActivityFeedSettingsActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws NullPointerException if the component is absent. The two
        // VariantItemUseCase instances differ only in their last argument, 0 then 1.
        val appComponent = this.appSettings!!
        // Wire the presenter and its use cases into the content fragment.
        (this.contentFragment as ActivityFeedSettingsFragment).presenter = ActivityFeedSettingsPresenter(this.contentFragment as ActivityFeedSettingsFragment, appComponent.provideUserPreferences(), VariantItemUseCase(appComponent.provideTaskExecutor(), appComponent.providePostExecutionThread(), appComponent.provideSettingsRepository(), 0), VariantItemUseCase(appComponent.provideTaskExecutor(), appComponent.providePostExecutionThread(), appComponent.provideSettingsRepository(), 1), ItemCheckUseCase(appComponent.provideTaskExecutor(), appComponent.providePostExecutionThread(), appComponent.provideSettingsRepository()), ItemStatusUseCase(appComponent.provideTaskExecutor(), appComponent.providePostExecutionThread(), appComponent.provideSettingsRepository()))
    }

    /**
     * onCreate casts the fragment back to this exact type, so returning any other fragment would
     * throw ClassCastException there.
     */
    override fun createContentFragment(): Fragment {
        return ActivityFeedSettingsFragment()
    }
}
