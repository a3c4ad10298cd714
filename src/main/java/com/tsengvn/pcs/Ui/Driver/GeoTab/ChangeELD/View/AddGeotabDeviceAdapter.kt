/*
 * Shows vehicles as list rows, or placeholder rows while no vehicle data is set. Each new holder's
 * layout depends on whether vehiclesModel is null, and getItemCount falls back to two rows when
 * there is no result list. Binding fills a row's five text views from the matching result entry.
 * Tapping a row passes that vehicle's vin and id to the view model's handleSelectedDevice.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.View

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tsengvn.pcs.R
import com.tsengvn.pcs.Util.SQLiteDBHandler
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.Model.VehiclesModel
import com.tsengvn.pcs.ui.Driver.GeoTab.ChangeELD.ViewModel.AddGeotabViewModel

class AddGeotabDeviceAdapter(
    val context: Context,
    var vehiclesModel: VehiclesModel?,
    val addGeotabViewModel: AddGeotabViewModel,
    val database:SQLiteDBHandler
) : RecyclerView.Adapter<AddGeotabDeviceAdapter.ViewHolder>() {

    class ViewHolder(var view: View, itemType:Int) : RecyclerView.ViewHolder(view) {

        lateinit var tvDeviceName: TextView
        lateinit var tvTruckNumber: TextView
        lateinit var tvVinNumber: TextView
        lateinit var tvLicensePlate: TextView
        lateinit var tvSerialNumber: TextView

        init {
            // Only type 1 holders look up their text views; for type 0 the five lateinit fields
            // stay unset, so reading them would throw.
            if(itemType==1){
                tvDeviceName = view.findViewById(R.id.deviceName)
                tvTruckNumber = view.findViewById(R.id.truckNumber)
                tvVinNumber = view.findViewById(R.id.vinNumber)
                tvLicensePlate = view.findViewById(R.id.licensePlate)
                tvSerialNumber = view.findViewById(R.id.serialNumber)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        // The layout depends on vehiclesModel when the holder is made, not on viewType, so all
        // rows of one adapter share one layout.
        if(vehiclesModel==null) {
            view =
                LayoutInflater.from(context).inflate(R.layout.item_geotab_device_placeholder, parent, false)
            return ViewHolder(view, 0)
        }else{
            view =
                LayoutInflater.from(context).inflate(R.layout.item_geotab_device, parent, false)
            return ViewHolder(view, 1)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With vehiclesModel null this is null, so placeholder rows are skipped and the unset
        // fields of type 0 holders are never read.
        val vehicleResultObj: VehiclesModel.Body.Result? =
            vehiclesModel?.body?.result?.get(position)

        //empty/null-check
        if (vehicleResultObj != null) {
            val deviceName = vehicleResultObj.deviceName
            val truckNumber = vehicleResultObj.truckNumber
            val vin = vehicleResultObj.vin
            val licensePlate = vehicleResultObj.licensePlate
            val serialNumber = vehicleResultObj.serialNumber

            //Populating data
            holder.tvDeviceName.text = deviceName
            holder.tvTruckNumber.text = truckNumber
            holder.tvVinNumber.text = vin
            holder.tvLicensePlate.text = licensePlate
            holder.tvSerialNumber.text = serialNumber

            //On click device item listener
            holder.view.setOnClickListener{
                addGeotabViewModel.handleSelectedDevice("vin", vin,vehicleResultObj.id)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null model, body or result gives two rows; an empty result list gives zero rows, and a
        // list of five gives five.
        return vehiclesModel?.body?.result?.size?:2
    }

}
