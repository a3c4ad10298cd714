// Stand-in for Firebase Auth com.google.firebase.auth.FirebaseUser: a signed-in user; no sign-in service here makes one.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
