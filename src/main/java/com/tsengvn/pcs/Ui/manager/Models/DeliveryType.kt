/*
 * Defines the fixed set of values a delivery kind can take.
 */
package com.tsengvn.pcs.ui.manager.Models

enum class DeliveryType {
    Deliver, Drop, Unknown
}
