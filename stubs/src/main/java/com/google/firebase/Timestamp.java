// Stand-in for com.google.firebase.Timestamp (TODO)
package com.google.firebase;

public class Timestamp {
}
