// Stand-in for com.hlab.fabrevealmenu.view.FABRevealMenu (TODO)
package com.hlab.fabrevealmenu.view;

public class FABRevealMenu {
}
