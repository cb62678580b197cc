/*
 * Reads the bundled areas.json asset line by line into one string, dropping line breaks;
 * forEachLine closes the reader once it finishes.
 */
package com.tz.mzd.util

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

class AreaUtil {
    companion object {
        fun getAreaJsonStr(context: Context): String {
            val sb = StringBuilder()
            val ims = context.assets.open("areas.json")
            BufferedReader(InputStreamReader(ims))
                .forEachLine {
                    sb.append(it)
                }
            return sb.toString()
        }
    }
}
