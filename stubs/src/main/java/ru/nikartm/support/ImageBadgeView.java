// Stand-in for ru.nikartm.support.ImageBadgeView (TODO)
package ru.nikartm.support;

public class ImageBadgeView {
}
