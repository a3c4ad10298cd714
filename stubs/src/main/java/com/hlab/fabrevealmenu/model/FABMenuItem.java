// Stand-in for com.hlab.fabrevealmenu.model.FABMenuItem (TODO)
package com.hlab.fabrevealmenu.model;

public class FABMenuItem {
}
