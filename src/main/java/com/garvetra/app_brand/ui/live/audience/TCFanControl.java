package com.garvetra.app_brand.ui.live.audience;

/**
 * Limits how often a gift refreshes the fan list, with the same window rule as the like button.
 */
public class TCFanControl extends TCFrequeControl {
}
