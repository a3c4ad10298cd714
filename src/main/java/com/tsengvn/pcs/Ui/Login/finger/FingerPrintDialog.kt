/*
 * Shows a dialog that listens for fingerprint results and reports a valid one to its caller. The
 * fingerprint service is injected in onCreate. onViewCreated subscribes to the service's stream,
 * doing the work on an IO thread and delivering results on the main thread. Each invalid result
 * flashes an error label. A valid result dismisses the dialog and then fires the callback.
 */
package com.tsengvn.pcs.ui.Login.finger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tsengvn.pcs.PCSApp
import com.tsengvn.pcs.R
import com.tsengvn.pcs.kotlinstuff.domain.FingerPrintService
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FingerPrintDialog : DialogFragment() {

    /**
     * The caller sets this before showing the dialog. It is cleared after firing, so later valid
     * results reach no one.
     */
    var callback: FingerprintCallback? = null

    private var subscription: Subscription? = null

    @Inject lateinit var fingerService: FingerPrintService

    interface FingerprintCallback {
        fun onValidFingerprint()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.applicationContext as PCSApp).appComponent.inject(this)

        // Back presses and outside taps do not close the dialog; inside it, only the cancel button
        // or a valid fingerprint calls dismiss.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fingerprint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btnCancel)
            .setOnClickListener {
                dismiss()
            }

        subscription = fingerService.listen()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isValid: Boolean ->
                if (isValid)
                    onFingerPrintValid()
                else showInvalidFingerprint(view)
            }
    }

    override fun onDestroyView() {
        // Stops listening when the view is torn down, so no result reaches a view that has gone.
        subscription?.unsubscribe()
        subscription = null
        super.onDestroyView()
    }

    fun showInvalidFingerprint(view: View) {
        view.findViewById<TextView>(R.id.errorMesage)
            ?.let {
                // Fades the label in over 500 ms, then fades it out over 500 ms after a one-second
                // pause.
                it.animate()
                    .setStartDelay(0)
                    .setDuration(500)
                    .alpha(1.0f)
                    .withEndAction { it.animate().setStartDelay(1000).setDuration(500).alpha(0.0f).start() }
            }
    }

    fun onFingerPrintValid() {
        dismiss()
        callback?.onValidFingerprint()
        callback = null
    }

}
