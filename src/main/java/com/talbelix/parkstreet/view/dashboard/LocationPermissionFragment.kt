/*
 * Shows the location permission prompt in the dashboard and wires its two buttons to
 * DashboardClickListener instances told apart by the indexes 0 and 1. When location tracking
 * starts, the fragment triggers the activity's back handling. Whenever its view is destroyed, it
 * records that the prompt was seen and hides the host's full-screen layout.
 */
package com.talbelix.parkstreet.view.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import presentation.base.BaseFragment
import app.dashboard.DashboardClickListener
import app.location.LocationTracker
import prefs.PreferenceUtils
import butterknife.ButterKnife
import com.talbelix.parkstreet.AndroidApplication
import com.parkstreet.R

class LocationPermissionFragment : BaseFragment(),
    LocationTracker.TrackingStartedListener {

    @JvmField
    var host: DashboardHost? = null

    /**
     * Reacts to tracking starting exactly as to the back key, and does nothing once detached, when
     * activity is null.
     */
    override fun onTrackingStarted() {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View? = inflater.inflate(R.layout.fragment_location_permission, container, false)
        .apply { ButterKnife.bind(this@LocationPermissionFragment, this!!) }

    override fun onDestroyView() {
        // Remember that the location permission prompt has been shown
        (activity?.applicationContext as AndroidApplication).prefs?.let {
            // The flag is written on every view destruction, whichever button was tapped or none,
            // and the write is skipped when the application has no prefs.
            PreferenceUtils.putBoolean(
                it.preferences,
                "isLocationPermissionChecked",
                true
            )
        }
        // host is only read here and is set from outside. When set, it must be a
        // DashboardActivity, whose fullScreenLayout is hidden before the view goes away.
        host?.let { (it as DashboardActivity).fullScreenLayout.visibility = View.GONE }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView()
            .findViewById<TextView>(R.id.noThanksTextview)
            .setOnClickListener(DashboardClickListener(this, 0))
        requireView()
            .findViewById<Button>(R.id.turnOnTextview)
            .setOnClickListener(DashboardClickListener(this, 1))
    }

    interface DashboardHost
}
