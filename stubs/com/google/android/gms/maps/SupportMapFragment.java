// Stand-in for Google Play services Maps (a renderer, not served here): a fragment that shows a plain view
// and hands its one GoogleMap to getMapAsync callbacks on the main looper once that view exists.
// The view holds the controls layer as the app finds it: a RelativeLayout with views of ids 1 and 2,
// id 2 being the my-location button (RelativeLayout.LayoutParams; a click goes to the map's listener).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        RelativeLayout controls = new RelativeLayout(context);
        View compass = new View(context);
        compass.setId(1);
        controls.addView(compass, new RelativeLayout.LayoutParams(size, size));
        View myLocationButton = new View(context);
        myLocationButton.setId(2);
        myLocationButton.setOnClickListener(v -> map.clickMyLocationButton());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        controls.addView(myLocationButton, params);
        FrameLayout root = new FrameLayout(context);
        root.addView(controls, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() == null) {
            waiting.add(callback);
        } else {
            deliver(callback);
        }
    }

    /** The map this fragment shows (for tests). */
    public GoogleMap getMap() {
        return map;
    }

    private void deliver(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
