/*
 * Area tree node; toString gives the name alone, for list display.
 */
package com.tz.mzd.register.bean

data class AreaBean(val id: Int, val name: String,
               val parent_id: Int, val children: ArrayList<AreaBean>
               ) {
    override fun toString(): String {
        return name
    }
}
