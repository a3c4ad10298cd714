/*
 * Names the two message directions, Inbox and Outbox.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class MessageType {
    Inbox,
    Outbox
}
