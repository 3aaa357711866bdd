/*
 * Restores the map marker highlighted for an unavailable bike once its details bottom sheet is
 * dismissed, using selection state held on MainActivity.
 */
package com.talralor.activities

import com.talralor.R
import com.talralor.utils.UnavailableBikeDetailsBottomSheet
import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal class MainActivityBikeSheetListener(private val activity: MainActivity) : UnavailableBikeDetailsBottomSheet.Listener{
    override fun onDialogDismissed() {
        // With a marker selected, its icon and title are reset from selectedBike, so selectedBike
        // must be set too, then both are cleared.
        if (activity.prevSelectedMarker != null) {
            activity.prevSelectedMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_unavailable))
            activity.prevSelectedMarker!!.setTitle(activity.selectedBike!!.regNumber)
            activity.prevSelectedMarker = null
            activity.selectedBike = null
        }
    }
}
