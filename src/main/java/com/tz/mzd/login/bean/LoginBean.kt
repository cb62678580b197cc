/*
 * Mutable holder for a state number, a tel string and a token string; they start at zero and
 * empty.
 */
package com.tz.mzd.login.bean

class LoginBean {
    var state : Int = 0
    var tel : String = ""
    var token : String = ""
}
