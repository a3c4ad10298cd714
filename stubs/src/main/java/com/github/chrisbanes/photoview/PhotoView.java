// Stand-in for com.github.chrisbanes.photoview.PhotoView (TODO)
package com.github.chrisbanes.photoview;

public class PhotoView {
}
