/*
 * Lists load-class choices for filtering, with ANY as an option.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

enum class LoadClassFilter {
  ANY, TL, INT, LTL
}
