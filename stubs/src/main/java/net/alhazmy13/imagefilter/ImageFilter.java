// Stand-in for net.alhazmy13.imagefilter.ImageFilter (TODO)
package net.alhazmy13.imagefilter;

public class ImageFilter {
}
