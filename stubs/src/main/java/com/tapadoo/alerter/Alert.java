// Stand-in for com.tapadoo.alerter.Alert (TODO)
package com.tapadoo.alerter;

public class Alert {
}
