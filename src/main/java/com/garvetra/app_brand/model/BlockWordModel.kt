/*
 * Holds the words blocked for one live session and room.
 */
package com.garvetra.app_brand.model

class BlockWordModel {
    var liveId: String = ""
    var roomId: String = ""
    var blockWords: ArrayList<String> = arrayListOf()
}
