/*
 * Holds one mutable token string that starts out empty rather than null.
 */
package com.tz.mzd.login.bean

class ForgetPasswordBean{
    var token : String = ""
}
