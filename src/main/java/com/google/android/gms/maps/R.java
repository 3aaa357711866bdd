package com.google.android.gms.maps;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 0x7f040037;
        public static final int backgroundColor = 0x7f04004d;
        public static final int cameraBearing = 0x7f040095;
        public static final int cameraMaxZoomPreference = 0x7f040096;
        public static final int cameraMinZoomPreference = 0x7f040097;
        public static final int cameraTargetLat = 0x7f040098;
        public static final int cameraTargetLng = 0x7f040099;
        public static final int cameraTilt = 0x7f04009a;
        public static final int cameraZoom = 0x7f04009b;
        public static final int latLngBoundsNorthEastLatitude = 0x7f040289;
        public static final int latLngBoundsNorthEastLongitude = 0x7f04028a;
        public static final int latLngBoundsSouthWestLatitude = 0x7f04028b;
        public static final int latLngBoundsSouthWestLongitude = 0x7f04028c;
        public static final int liteMode = 0x7f0402f0;
        public static final int mapId = 0x7f0402f5;
        public static final int mapType = 0x7f0402f6;
        public static final int uiCompass = 0x7f04052b;
        public static final int uiMapToolbar = 0x7f04052c;
        public static final int uiRotateGestures = 0x7f04052d;
        public static final int uiScrollGestures = 0x7f04052e;
        public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f04052f;
        public static final int uiTiltGestures = 0x7f040530;
        public static final int uiZoomControls = 0x7f040531;
        public static final int uiZoomGestures = 0x7f040532;
        public static final int useViewLifecycle = 0x7f040539;
        public static final int zOrderOnTop = 0x7f04055a;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 0x7f0a017f;
        public static final int none = 0x7f0a0219;
        public static final int normal = 0x7f0a021a;
        public static final int satellite = 0x7f0a0298;
        public static final int terrain = 0x7f0a030f;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;
        public static final int[] MapAttrs = {
            0x7f040037, 0x7f04004d, 0x7f040095, 0x7f040096, 0x7f040097,
            0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04009b, 0x7f040289,
            0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f0402f0, 0x7f0402f5,
            0x7f0402f6, 0x7f04052b, 0x7f04052c, 0x7f04052d, 0x7f04052e,
            0x7f04052f, 0x7f040530, 0x7f040531, 0x7f040532, 0x7f040539,
            0x7f04055a
        };

        private styleable() {
        }
    }
}
