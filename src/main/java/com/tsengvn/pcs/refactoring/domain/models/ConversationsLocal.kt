/*
 * Immutable record of one conversation, keeping each user, deletion and pin field as a String
 * beside its matching email String.
 */
package com.tsengvn.pcs.refactoring.domain.models

/**
 * No field has a default, so every value, including both Long dates, must be supplied when
 * constructing.
 */
data class ConversationsLocal(
    val key: String,
    val to: String,
    val toEmail: String,
    val from: String,
    val fromEmail: String,
    val allUsers: String,
    val allUsersEmail: String,
    val deletedBy: String,
    val deletedByEmail: String,
    val pinnedBy: String,
    val pinnedByEmail: String,
    val inSession: String,
    val lastMessage: String,
    val lastMessageDate: Long,
    val lastSender: String,
    val createdDate: Long
)
