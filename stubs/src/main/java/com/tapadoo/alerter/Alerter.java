// Stand-in for com.tapadoo.alerter.Alerter (TODO)
package com.tapadoo.alerter;

public class Alerter {
}
