/*
 * Keeps the full trailer list sorted by name. It publishes either all of it or the subset whose
 * name or comment contains the search text, ignoring case.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GeotabTrailerBottomSheetViewModel: ViewModel() {
    private val _geotabTrailers = MutableLiveData<ArrayList<GeotabTrailer>>()
    private var _trailers = ArrayList<GeotabTrailer>()
    val geotabTrailers: LiveData<ArrayList<GeotabTrailer>>
        get() = _geotabTrailers

    fun setTrailers(newTrailers: ArrayList<GeotabTrailer>) {
        _trailers = ArrayList(newTrailers.sortedBy { it.name })
        filterTrailers("")
    }

    fun filterTrailers(search: String) {
        if (search.isEmpty()) {
            // An empty search publishes the stored sorted list itself, not a copy. postValue
            // delivers it later on the main thread.
            _geotabTrailers.postValue(_trailers)
        } else {
            _geotabTrailers.postValue(
                ArrayList(
                    _trailers.filter {
                        it.name.contains(search, ignoreCase = true) ||
                                it.comment.contains(search, ignoreCase = true)
                    }
                )
            )
        }
    }
}
