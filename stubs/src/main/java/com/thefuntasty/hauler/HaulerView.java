// Stand-in for com.thefuntasty.hauler.HaulerView (TODO)
package com.thefuntasty.hauler;

public class HaulerView {
}
