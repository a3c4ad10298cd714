/*
 * Holds a carrier list and a loading flag for one load id, backed by CarrierRepository.
 * loadCarriers sets the flag, asks the repository to refresh for loadId and clears the flag in the
 * repository's callback. insertAll blocks its caller until the repository returns the inserted
 * ids. The nested factory passes the application, repository and load id into the constructor.
 */
package com.tsengvn.pcs.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.tsengvn.pcs.kotlinstuff.db.CarrierRepository
import com.tsengvn.pcs.kotlinstuff.db.entity.Carrier

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CarriersViewModel(application: Application, private val carrierRepository: CarrierRepository, private val loadId: Int) : AndroidViewModel(application) {

    val carriers: LiveData<List<Carrier>> = carrierRepository.carriers.value.asLiveData()
    private var _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    fun insertAll(carriers: List<Carrier>): List<Long> {
        var returnedIds = emptyList<Long>()
        // runBlocking holds the calling thread until insertAll finishes, so the ids are ready when
        // the method returns.
        runBlocking {
            returnedIds = carrierRepository.insertAll(carriers)
        }
        return returnedIds
    }

    fun loadCarriers() {
        // Setting value directly needs the main thread, while postValue in the callback lets the
        // repository call back from any thread.
        _isLoading.value = true
        carrierRepository.refreshCarriers(loadId){
            _isLoading.postValue( false )
        }
    }

    // This helps instantiate the CarriersViewModel with the extra params
    class CarrierViewModelFactory( private val application: Application, private val carrierRepository: CarrierRepository, private val loadId: Int): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes only when modelClass is CarriersViewModel or one of its supertypes; any other
            // class reaches the throw below.
            if(modelClass.isAssignableFrom(CarriersViewModel::class.java)){
                @Suppress("UNCHECKED_CAST")
                return CarriersViewModel(application, carrierRepository, loadId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
