// Stand-in for com.github.angads25.toggle.widget.LabeledSwitch (TODO)
package com.github.angads25.toggle.widget;

public class LabeledSwitch {
}
