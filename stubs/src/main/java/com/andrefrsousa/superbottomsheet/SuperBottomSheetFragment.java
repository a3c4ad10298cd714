// Stand-in for com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment (TODO)
package com.andrefrsousa.superbottomsheet;

public class SuperBottomSheetFragment {
}
