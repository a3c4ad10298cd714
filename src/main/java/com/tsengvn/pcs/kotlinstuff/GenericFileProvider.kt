/*
 * Subclasses androidx FileProvider without adding or overriding any behaviour.
 */
package com.tsengvn.pcs.kotlinstuff

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
