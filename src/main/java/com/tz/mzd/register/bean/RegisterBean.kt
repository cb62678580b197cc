/*
 * Holds the token that comes back as the payload of the register call.
 */
package com.tz.mzd.register.bean

class RegisterBean {
    var token: String = ""
}
