/*
 * Empty package-private class with no fields or methods, so it holds no state.
 */
package com.tsengvn.pcs;

class PCSApp_ComponentTreeDeps {
}
