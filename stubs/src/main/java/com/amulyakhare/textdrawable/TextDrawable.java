// Stand-in for com.amulyakhare.textdrawable.TextDrawable (TODO)
package com.amulyakhare.textdrawable;

public class TextDrawable {
}
