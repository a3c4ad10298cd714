/*
 * Keeps the filtered, sorted equipment list for a screen, plus whether the filter panel is shown
 * and whether a manual refresh is running. The repository's stream is copied into allEquipment.
 * That list is combined with the search text, status filter and type filter, so a change to any of
 * the four reruns the filtering. The result is split into items with and without a last free day:
 * dated items are sorted by that day and undated items follow.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment.equipment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.Util.TimeDateUtil.parseLfdStringToMs
import com.tsengvn.pcs.kotlinstuff.data.eqipment.EquipmentRepository
import com.tsengvn.pcs.kotlinstuff.domain.model.EquipmentItem
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EquipmentListViewModel(
    private val equipmentRepository: EquipmentRepository,
    cContext: Context?
) :
    ViewModel() {

    /**
     * The application context is stored instead of the one passed in, and a null argument stays
     * null.
     */
    private val cContext: Context? = cContext?.applicationContext

    //data
    private val allEquipment = MutableStateFlow<List<EquipmentItem>>(emptyList())
    private val searchText = MutableStateFlow("")
    private val eqptFilterStatus = MutableStateFlow(EquipmentFilterStatus.ALL)
    private val eqptFilterType = MutableStateFlow(EquipmentFilterType.ALL)

    /**
     * This is a getter, so every read builds a new flow chain. The search is a case-insensitive
     * substring match on location or id, so "ab" matches id "XAB1", and an empty search matches
     * every item.
     */
    val equipment: Flow<List<EquipmentItem>>
        get() = combine(
            allEquipment,
            searchText,
            eqptFilterStatus,
            eqptFilterType
        ) { equipment, searchText, status, type ->
            equipment.filter { item ->
                //search
                val matchingText = listOf(item.location, item.id)
                    .map { it.lowercase(Locale.getDefault()) }
                    .any { it.contains(searchText.lowercase(Locale.getDefault())) }
                //type
                val selectedType = when (type) {
                    EquipmentFilterType.ALL -> true
                    EquipmentFilterType.CONTAINERS -> {
                        item.equipmentType == EquipmentItem.EquipmentType.CONTAINER
                    }
                    EquipmentFilterType.CHASSIS -> {
                        item.equipmentType == EquipmentItem.EquipmentType.CHASSIS
                    }
                }
                //status
                val selectedStatus = when (status) {
                    EquipmentFilterStatus.ALL -> true
                    EquipmentFilterStatus.IN_USE -> {
                        item.status == EquipmentItem.EquipmentStatus.IN_USE
                    }
                    EquipmentFilterStatus.AVAILABLE -> {
                        item.status == EquipmentItem.EquipmentStatus.AVAILABLE
                    }
                    EquipmentFilterStatus.LOADING -> {
                        item.status == EquipmentItem.EquipmentStatus.LOADING
                    }
                    EquipmentFilterStatus.UNLOADING -> {
                        item.status == EquipmentItem.EquipmentStatus.UNLOADING
                    }
                }
                // An item is kept only when all three checks pass; an ALL choice makes its check
                // true.
                matchingText && selectedType && selectedStatus
            }
        }
            .map { equipment ->
                equipment.partition { it.lastFreeDay != null }
            }
            // items with a last free day come first, ordered by that day
            .flatMapMerge { (a, b) ->
                flow {
                    // The sort is stable and undated items are appended unchanged; with later-day
                    // B, earlier-day A and undated C, the result is [A, B, C].
                    emit(a.sortedBy {
                        parseLfdStringToMs(it.lastFreeDay, cContext!!)
                    } + b)
                }
            }


    private val _filtersVisible = MutableStateFlow(false)
    val filtersVisible: Flow<Boolean> = _filtersVisible

    private val _isLoading = MutableStateFlow(false)
    val isLoading: Flow<Boolean> = _isLoading


    /**
     * Reads equipment once at construction and emits the filtered count as text, so three items
     * give "3".
     */
    val resultText: Flow<String> = equipment.map { it.size.toString() }


    init {
        loadAllEquipment()
        // Collection is launched first. This refresh has no callback, so isLoading stays false
        // during the initial load.
        equipmentRepository.refreshEquipment()
    }

    private fun loadAllEquipment() {
        viewModelScope.launch {
            // Runs in viewModelScope until the ViewModel is cleared, and each emission replaces
            // the whole list.
            equipmentRepository.allEquipment.collect { equipment ->
                allEquipment.value = equipment
            }
        }
    }


    fun onSearchTextChanged(text: String) {
        searchText.value = text
    }

    fun setEqptStatusFilter(status: EquipmentFilterStatus) {
        eqptFilterStatus.value = status
    }

    fun setEqptTypeFilter(type: EquipmentFilterType) {
        eqptFilterType.value = type
    }

    fun onFilterBtnClicked() {
        _filtersVisible.value = !_filtersVisible.value
    }

    fun onRefreshData() {
        // The flag is reset to false only when the repository calls back.
        _isLoading.value = true
        equipmentRepository.refreshEquipment {
            _isLoading.value = false
        }
    }

    // Factory to create ViewModel with repository
    class Factory(
        private val equipmentRepository: EquipmentRepository,
        private val context: Context?
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds an EquipmentListViewModel whatever modelClass asks for, using an unchecked
            // cast to T.
            return EquipmentListViewModel(equipmentRepository, context) as T
        }
    }
}
