// Stand-in for com.mancj.materialsearchbar.MaterialSearchBar (TODO)
package com.mancj.materialsearchbar;

public class MaterialSearchBar {
}
