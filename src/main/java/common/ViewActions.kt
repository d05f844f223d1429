package common

import android.view.View
import app.common.ViewUtils

/** Disables this view for a moment, so a double tap runs its action once. */
fun View.disableBriefly() = ViewUtils.disableBriefly(this)
