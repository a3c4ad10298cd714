/*
 * Holds one stored manager message as an immutable record, pairing each person-related field with
 * an email counterpart and grouping the message under a conversation key.
 */
package com.tsengvn.pcs.refactoring.domain.models

/**
 * As a data class, its equals, hashCode and copy cover all fourteen constructor fields, and every
 * field is non-null.
 */
data class ManagerMessagesLocal(val conversationKey:String, val key:String ,
                                val date:Long,
                                val message:String, val sender:String,
                                val senderEmail:String, val subject:String,
                                val readReceipt:String, val readReceiptEmail:String,
                                val deletedFor:String, val deletedForEmail:String,
                                val favoritedBy:String, val favoritedByEmail:String,
                                val reference:String)
