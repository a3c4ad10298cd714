// Stand-in for org.angmarch.views.NiceSpinner (TODO)
package org.angmarch.views;

public class NiceSpinner {
}
