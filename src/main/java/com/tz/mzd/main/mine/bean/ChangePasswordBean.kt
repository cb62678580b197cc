/*
 * Holds a token string, empty until assigned, for a password change.
 */
package com.tz.mzd.main.mine.bean

class ChangePasswordBean {
    var token = ""
}
