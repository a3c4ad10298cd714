/*
 * Maps each bot user role to the short code held in userType.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class UserTypeForBotEnum(val userType: String) {
    MANAGER("Di"),
    DRIVER("Dr")
}
