/*
 * Plain mutable holder pairing an id string with a name string.
 */
package com.garvetra.app_brand.roomutil.commondef

class MuteTimeListModel {

    var id:kotlin.String = ""

    var name:kotlin.String = ""

}
