// Stand-in for org.angmarch.views.OnSpinnerItemSelectedListener (TODO)
package org.angmarch.views;

public interface OnSpinnerItemSelectedListener {
}
