// Stand-in for com.turingtechnologies.materialscrollbar.INameableAdapter (TODO)
package com.turingtechnologies.materialscrollbar;

public interface INameableAdapter {
}
