package com.garvetra.app_brand.ui.live.model;

/**
 * A row of the live history list (the screen shows placeholder rows).
 */
public class LiveHistoryModel {
}
