/*
 * Empty public class with no fields or methods, so it holds no state.
 */
package com.tsengvn.pcs;

public class DataBindingTriggerClass {

}
