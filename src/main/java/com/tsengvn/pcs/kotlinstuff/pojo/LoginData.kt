/*
 * Immutable login profile record in which every field, including active, is a String.
 */
package com.tsengvn.pcs.kotlinstuff.pojo

data class LoginData(val customer_id:String,val driver_id:String, val customer_letter:String, val id:String,val email:String,val full_name:String,val active:String)
