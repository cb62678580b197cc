/*
 * Wraps a list of Role records; equality compares the lists element by element.
 */
package com.tz.mzd.login.bean

data class RolesBean(val roles: List<Role>)
