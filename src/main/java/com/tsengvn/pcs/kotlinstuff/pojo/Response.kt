/*
 * Mutable wrapper that pairs a Body of type T with status, message and error fields.
 */
package com.tsengvn.pcs.kotlinstuff.pojo

data class Response<T>(
		var Body: T,
		var Message: String,
		var Status: Int,
		var Error_Code: String,
		var Error: String
)
