/*
 * Copies carrier records from a carrier response into local carrier models, field by field.
 * mapToListOfLocal walks the response's carrier list and hands each entry to mapToLocal, so the
 * field mapping lives in one place and both entry points stay consistent.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.CarrierResponse
import com.tsengvn.pcs.refactoring.domain.models.CarrierLocal
import javax.inject.Inject

class CarriersMapper @Inject constructor() {
    fun mapToLocal(carrier: CarrierResponse.Body.CarrierRemote): CarrierLocal {
        // No null defaults or type conversions are applied here: each value is passed through as
        // received, so the local model must accept whatever the remote field holds.
        return CarrierLocal(
                id = carrier.id,
                entCode = carrier.entCode,
                companyName = carrier.companyName,
                address = carrier.address,
                city = carrier.city,
                state = carrier.state,
                zipCode = carrier.zipCode,
                dispContact = carrier.dispContact,
                telephone = carrier.telephone,
                watts = carrier.watts,
                fax = carrier.fax,
                mcid = carrier.mcid,
                dotid = carrier.dotid,
                rank = carrier.rank,
                type = carrier.type,
                auth = carrier.auth,
                con = carrier.con,
                ooyn = carrier.ooyn,
                hazMatYN = carrier.hazMatYN,
                tk = carrier.tk,
                trl = carrier.trl,
                tk1 = carrier.tk1,
                tk2 = carrier.tk2,
                trl1 = carrier.trl1,
                trl2 = carrier.trl2,
                oz1 = carrier.oz1,
                oz2 = carrier.oz2,
                oz3 = carrier.oz3,
                dz1 = carrier.dz1,
                dz2 = carrier.dz2,
                dz3 = carrier.dz3,
                base = carrier.base,
                allStateYN = carrier.allStateYN,
                ost1 = carrier.ost1,
                ost2 = carrier.ost2,
                ost3 = carrier.ost3,
                dst1 = carrier.dst1,
                dst2 = carrier.dst2,
                dst3 = carrier.dst3,
                txtNotes = carrier.txtNotes,
                profileNotes = carrier.profileNotes,
                askAmount = carrier.askAmount,
                bidAmount = carrier.bidAmount
        )
    }

    /**
     * Returns a new mutable list in the response's order; a missing body or a missing carrier list
     * yields an empty list rather than null.
     */
    fun mapToListOfLocal(carrierResponse: CarrierResponse): List<CarrierLocal> {
        val result = carrierResponse.body?.carriers
        return mutableListOf<CarrierLocal>().apply {
            // Each remote carrier adds exactly one local entry, so the result has as many items as
            // the remote list.
            result?.forEach {
                add(mapToLocal(it))
            }
        }
    }


}
