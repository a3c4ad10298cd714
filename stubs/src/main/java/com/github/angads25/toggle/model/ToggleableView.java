// Stand-in for com.github.angads25.toggle.model.ToggleableView (TODO)
package com.github.angads25.toggle.model;

public class ToggleableView {
}
