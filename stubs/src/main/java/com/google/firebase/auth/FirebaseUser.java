// Stand-in for com.google.firebase.auth.FirebaseUser (TODO)
package com.google.firebase.auth;

public class FirebaseUser {
}
