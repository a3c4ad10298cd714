package com.tsengvn.pcs.refactoring.presentation.manager

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tsengvn.pcs.ui.Login.LoginActivity
import com.tsengvn.pcs.ui.manager.ManagerSession
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs the seed manager in on the login screen with the replacement server answering. */
fun loginManager() {
    ManagerSession.login()
}

/** Runs the main looper until the condition holds; the app's requests run on background threads. */
fun waitFor(what: String, detail: () -> Any? = { null }, condition: () -> Boolean) {
    if (!ManagerSession.await { condition() }) fail("timed out waiting for $what ${detail() ?: ""}")
}

/** A Hilt activity of the app to put a screen in, as the manager's dashboard would. */
fun <F : Fragment> host(fragment: F): F {
    val activity: FragmentActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    // sheets are shown as their callers show them; lists go in the page
    if (fragment is DialogFragment) fragment.showNow(activity.supportFragmentManager, null)
    else activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}
