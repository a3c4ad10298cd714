// Stand-in for MaterialScrollBar com.turingtechnologies.materialscrollbar.INameableAdapter: an adapter that names each item by a letter for the scroll bar's indicator.
package com.turingtechnologies.materialscrollbar;

public interface INameableAdapter {
    Character getCharacterForElement(int element);
}
