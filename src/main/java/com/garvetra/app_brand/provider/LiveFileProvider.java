/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.garvetra.app_brand.provider;

import androidx.core.content.FileProvider;

public class LiveFileProvider extends FileProvider {

}
