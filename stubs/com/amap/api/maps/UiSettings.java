// Stand-in for AMap maps (not served): the map's control switches.
package com.amap.api.maps;

/**
 * Switches are only stored here; the AMap SDK shows or hides the matching controls.
 */
public final class UiSettings {
    private boolean scaleControls;
    private boolean zoomControls = true;
    private boolean myLocationButton;
    private boolean gestureScaleByMapCenter;
    private int logoBottomMargin;

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        gestureScaleByMapCenter = enabled;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }
}
