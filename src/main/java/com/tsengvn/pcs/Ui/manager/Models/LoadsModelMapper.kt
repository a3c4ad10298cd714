/*
 * Turns a loads response into one flat list of LoadItem rows. mapResponseToLoadList walks the
 * response body's three lists in turn and hands each entry to mapTrackLoad, mapIntermodalLoad or
 * mapLessTruckLoad. All three build the same LoadItem, so the three kinds of load can share one
 * list. Each mapper runs raw fields through the Util cleaning helpers, the date and time
 * formatting extensions and the capitalizer. It also turns coded values into Yes/No text or into
 * LoadClass and IntermodalLoadType values, using the companion's code constants.
 */
package com.tsengvn.pcs.ui.manager.Models

import javax.inject.Inject
import com.tsengvn.pcs.Util.TimeDateUtil.formatDate
import com.tsengvn.pcs.Util.TimeDateUtil.formatTime
import com.tsengvn.pcs.Util.Util
import java.text.ParseException
import java.util.Locale

/**
 * The class has an empty injectable constructor and no fields, so one instance can serve any
 * number of responses, and its methods can be called in any order.
 */
class LoadsModelMapper @Inject constructor() {
    @Throws(ParseException::class)
    fun mapTrackLoad(model: TrackLoads): LoadItem {
        // LoadItem's arguments are positional here, so each value must sit in the same place as
        // LoadItem's parameter. Swapping two neighbouring String arguments still compiles and
        // silently shows one field under another's label. The Yes/No flags use two different
        // rules. xStopsYN gives "Yes" only for exactly "Y". palletExchange and hazardousYN give
        // "No" only for exactly "0", so any other value, such as "1" or "N", shows "Yes". The last
        // three slots are stopCount, an empty stat and UnknownLoadType, because a truck load has
        // no intermodal direction.
        return LoadItem(
            Util.removeNull(model.lID),
            Util.removeDecimalAndNull(model.lateDate).formatDate(),
            Util.removeNull(model.loadID),
            Util.removeDecimalAndNull(model.fT),
            Util.removeDecimalAndNull(model.satStatus),
            Util.removeNull(model.milesBilled),
            Util.removeNull(model.totalWeight),
            (if (Util.removeDecimalAndNull(model.xStopsYN) == "Y") "Yes" else "No"),
            Util.removeDecimalAndNull(model.deliveryDate).formatDate(),
            Util.removeDecimalAndNull(model.deliveryTime).formatTime(),
            Util.removeDecimalAndNull(model.delWindow).formatTime(),
            Util.removeNullItems(model.consName),
            Util.CapitalizeFirstLetterAndLowerRest(
                Util.removeDecimalAndNull(model.consAddress)
            ),
            Util.CapitalizeFirstLetterAndLowerRest(
                Util.removeDecimalAndNull(model.consCity)
            ),
            Util.removeDecimalAndNull(model.consSt),
            Util.removeDecimalAndNull(model.consZone),
            Util.removeDecimalAndNull(model.consZip),
            Util.removeDecimalAndNull(model.unitNumber),
            Util.removeDecimalAndNull(model.carrierNumber),
            Util.removeDecimalAndNull(model.driverName),
            Util.removeDecimalAndNull(model.truckNumber),
            Util.removeNullItems(model.billToName),
            Util.removeDecimalAndNull(model.billToRef),
            Util.removeDecimalAndNull(model.txtNotes),
            Util.removeDecimalAndNull(model.loadStat).toLoadStatus(),
            when (Util.removeDecimalAndNull(model.loadClass)) {
                // The code is matched by exact, case-sensitive string equality. "TL" maps to
                // TruckLoad, "Intermodal" maps to IntermodalLoad, and a value such as "tl" or
                // "INTERMODAL" falls through to UnknownLoadClass.
                TRUCK_CLASS -> LoadClass.TruckLoad
                INTERMODAL_CLASS -> LoadClass.IntermodalLoad
                else -> LoadClass.UnknownLoadClass
            },
            Util.removeDecimalAndNull(model.showAvailPU).formatDate(),
            Util.removeDecimalAndNull(model.showPickupDate).formatDate(),
            Util.removeDecimalAndNull(model.showPickupTime).formatTime(),
            Util.removeDecimalAndNull(model.showPUWindow).formatTime(),
            Util.removeNullItems(model.fromName),
            Util.CapitalizeFirstLetterAndLowerRest(
                Util.removeDecimalAndNull(model.fromAddress)
            ),
            Util.CapitalizeFirstLetterAndLowerRest(
                Util.removeDecimalAndNull(model.fromCity).toLowerCase(
                    Locale.getDefault()
                )
            ),
            Util.removeDecimalAndNull(model.fromState),
            Util.removeDecimalAndNull(model.fromZip),
            Util.removeDecimalAndNull(model.fromZone),
            Util.removeNull(model.selectedYN),
            Util.removeDecimalAndNull(model.availableEnroute),
            Util.removeDecimalAndNull(model.lB),
            Util.removeDecimalAndNull(model.carrierRate),
            Util.removeNull(model.pallets),
            if (Util.removeNull(model.palletExchange) == "0") "No" else "Yes",
            Util.removeNull(model.totalPieces),
            Util.removeNull(model.totalAsWeight),
            Util.removeNull(model.totalSpace),
            Util.removeDecimalAndNull(model.sealNo),
            Util.removeDecimalAndNull(model.reqTemp),
            if (Util.removeNull(model.hazardousYN) == "0") "No" else "Yes",
            Util.removeDecimalAndNull(model.carrierComment),
            Util.removeDecimalAndNull(model.trailerNumber1),
            Util.removeDecimalAndNull(model.trailerNumber2),
            Util.removeDecimalAndNull(model.dropDate),
            Util.removeDecimalAndNull(model.userName),
            Util.removeNullItems(model.curLat),
            Util.removeNullItems(model.curLon),
            Util.removeNullItems(model.curCity),
            Util.removeNullItems(model.curState),
            model.stopCount,
            "",
            IntermodalLoadType.UnknownLoadType
        )
    }

    @Throws(ParseException::class)
    fun mapIntermodalLoad(model: IntermodalLoads): LoadItem {
        // The carrier number slot is passed as "". After shipZone come 21 empty strings, one for
        // each truck-only slot that mapTrackLoad fills, from selectedYN through curState. Adding
        // or removing one of those blanks shifts stopCount and every later intermodal value into
        // the wrong parameter.
        return LoadItem(
            Util.removeNull(model.lID),
            Util.removeDecimalAndNull(model.lateDate).formatDate(),
            Util.removeNull(model.loadID),
            Util.removeDecimalAndNull(model.fT),
            Util.removeDecimalAndNull(model.satStatus),
            Util.removeNull(model.milesBilled),
            Util.removeNull(model.totalWeight),
            if (Util.removeDecimalAndNull(model.xStopsYN) == "Y") "Yes" else "No",
            Util.removeDecimalAndNull(model.deliveryDate).formatDate(),
            Util.removeDecimalAndNull(model.deliveryTime).formatTime(),
            Util.removeDecimalAndNull(model.delWindow).formatTime(),
            Util.removeNullItems(model.consName),
            Util.CapitalizeFirstLetterAndLowerRest(
                Util.removeDecimalAndNull(model.consAddress)
            ),
            Util.CapitalizeFirstLetterAndLowerRest(
                Util.removeDecimalAndNull(model.consCity)
            ),
            Util.removeDecimalAndNull(model.consSt),
            Util.removeDecimalAndNull(model.consZone),
            Util.removeDecimalAndNull(model.consZip),
            Util.removeDecimalAndNull(model.unitNumber),
            "",
            Util.removeDecimalAndNull(model.driverName),
            Util.removeDecimalAndNull(model.truckNumber),
            Util.removeNullItems(model.billToName),
            Util.removeDecimalAndNull(model.billToRef),
            Util.removeDecimalAndNull(model.txtNotes),
            Util.removeDecimalAndNull(model.loadStat).toLoadStatus(),
            when (Util.removeDecimalAndNull(model.loadClass)) {
                // The load class is read from the model, not fixed, so an intermodal record can
                // still come out as TruckLoad or UnknownLoadClass, depending on its loadClass
                // code.
                TRUCK_CLASS -> LoadClass.TruckLoad
                INTERMODAL_CLASS -> LoadClass.IntermodalLoad
                else -> LoadClass.UnknownLoadClass
            },
            Util.removeDecimalAndNull(model.availPU).formatDate(),
            Util.removeDecimalAndNull(model.pickupDate).formatDate(),
            Util.removeDecimalAndNull(model.pickupTime).formatTime(),
            Util.removeDecimalAndNull(model.pUWindow).formatTime(),
            Util.removeNullItems(model.shipName),
            Util.CapitalizeFirstLetterAndLowerRest(
                Util.removeDecimalAndNull(model.shipAddress)
            ),
            Util.CapitalizeFirstLetterAndLowerRest(
                Util.removeDecimalAndNull(model.shipCity).toLowerCase(
                    Locale.getDefault()
                )
            ),
            Util.removeDecimalAndNull(model.shipSt),
            Util.removeNullItems(model.shipZip),
            Util.removeDecimalAndNull(model.shipZone),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            model.stopCount,
            Util.removeDecimalAndNull(model.stat),
            when (Util.removeDecimalAndNull(model.iO)) {
                // The direction code is matched exactly: "I" is inbound, "O" is outbound and "C"
                // is crosstown. Anything else, including lowercase letters or an empty value,
                // becomes UnknownLoadType.
                INBOUND -> IntermodalLoadType.InboundLoad
                OUTBOUND -> IntermodalLoadType.OutboundLoad
                CROSSTOWN -> IntermodalLoadType.CrosstownLoad
                else -> IntermodalLoadType.UnknownLoadType
            },
            Util.removeDecimalAndNull(model.optionCode),
            Util.removeDecimalAndNull(model.lE),
            Util.removeDecimalAndNull(model.container),
            Util.removeDecimalAndNull(model.chassis),
            Util.removeDecimalAndNull(model.eTA),
            Util.removeDecimalAndNull(model.notify),
            Util.removeDecimalAndNull(model.lFD),
            Util.removeDecimalAndNull(model.cutoff),
            Util.removeDecimalAndNull(model.availDel),
            Util.removeDecimalAndNull(model.releaseNumber),
            Util.removeDecimalAndNull(model.bookingNo),
            Util.removeDecimalAndNull(model.vesselName),
            null
        )
    }

    /**
     * An LTL load also names the trip it rides on and its type there (Deliver or Drop); the
     * truck-only and intermodal-only slots keep their defaults.
     */
    @Throws(ParseException::class)
    fun mapLessTruckLoad(model: LessTruckLoads): LoadItem {
        // This mapper is positional up to fromZone and then switches to named arguments. Slots it
        // does not name, such as pallets, palletExchange, totalAsWeight, sealNo, reqTemp,
        // hazardousYN, carrierComment and the current-location fields, take LoadItem's defaults.
        // The load class is fixed to LessTruckLoad and not read from the model. The carrier and
        // truck slots are passed as "". stopCount is converted with a safe call, so a null count
        // stays null rather than becoming the text "null".
        return LoadItem(
            Util.removeNull(model.lID),
            Util.removeDecimalAndNull(model.lateDate).formatDate(),
            Util.removeNull(model.loadID),
            Util.removeDecimalAndNull(model.fT),
            Util.removeDecimalAndNull(model.satStatus),
            Util.removeNull(model.milesBilled),
            Util.removeNull(model.totalWeight),
            if (Util.removeDecimalAndNull(model.xStopsYN) == "Y") "Yes" else "No",
            Util.removeDecimalAndNull(model.deliveryDate).formatDate(),
            Util.removeDecimalAndNull(model.deliveryTime).formatTime(),
            Util.removeDecimalAndNull(model.delWindow).formatTime(),
            Util.removeNullItems(model.consName),
            Util.CapitalizeFirstLetterAndLowerRest(Util.removeDecimalAndNull(model.consAddress)),
            Util.CapitalizeFirstLetterAndLowerRest(Util.removeDecimalAndNull(model.consCity)),
            Util.removeDecimalAndNull(model.consSt),
            Util.removeDecimalAndNull(model.consZone),
            Util.removeDecimalAndNull(model.consZip),
            Util.removeDecimalAndNull(model.unitNumber),
            "",
            Util.removeDecimalAndNull(model.driverName),
            "",
            Util.removeNullItems(model.billToName),
            Util.removeDecimalAndNull(model.billToRef),
            Util.removeDecimalAndNull(model.txtNotes),
            Util.removeDecimalAndNull(model.loadStat).toLoadStatus(),
            LoadClass.LessTruckLoad,
            Util.removeDecimalAndNull(model.showAvailPU).formatDate(),
            Util.removeDecimalAndNull(model.showPickupDate).formatDate(),
            Util.removeDecimalAndNull(model.showPickupTime).formatTime(),
            Util.removeDecimalAndNull(model.showPUWindow).formatTime(),
            Util.removeNullItems(model.fromName),
            Util.CapitalizeFirstLetterAndLowerRest(Util.removeDecimalAndNull(model.fromAddress)),
            Util.CapitalizeFirstLetterAndLowerRest(Util.removeDecimalAndNull(model.fromCity).toLowerCase(Locale.getDefault())),
            Util.removeDecimalAndNull(model.fromState),
            Util.removeDecimalAndNull(model.fromZip),
            Util.removeDecimalAndNull(model.fromZone),
            selectedYN = Util.removeNull(model.selectedYN),
            availableEnroute = Util.removeDecimalAndNull(model.availableEnroute),
            lB = Util.removeDecimalAndNull(model.lB),
            carrierRate = Util.removeDecimalAndNull(model.carrierRate),
            totalPieces = Util.removeNull(model.totalPieces),
            totalSpace = Util.removeNull(model.totalSpace),
            trailerNumber1 = Util.removeDecimalAndNull(model.trailerNumber1),
            trailerNumber2 = Util.removeDecimalAndNull(model.trailerNumber2),
            dropDate = Util.removeDecimalAndNull(model.dropDate),
            userName = Util.removeDecimalAndNull(model.userName),
            stopCount = model.stopCount?.toString()
        ).apply {
            // apply returns the same LoadItem after setting these two properties, so the caller
            // gets the row with tripID and type already filled in.
            tripID = Util.removeDecimalAndNull(model.tripID)
            type = Util.removeDecimalAndNull(model.type)
        }
    }

    /**
     * The result keeps the body's list order: all track loads first, then intermodal loads, then
     * LTL loads. A null body, or a null list inside it, adds nothing. For example, 2 track loads,
     * no intermodal list and 1 LTL load give 3 items. If any single entry throws while being
     * mapped, no list is returned at all.
     */
    @Throws(ParseException::class)
    fun mapResponseToLoadList(model: LoadsModel): List<LoadItem> =
        (model.body?.trackLoads ?: emptyList()).map { mapTrackLoad(it) } +
            (model.body?.intermodalLoads ?: emptyList()).map { mapIntermodalLoad(it) } +
            (model.body?.lessTruckLoads ?: emptyList()).map { mapLessTruckLoad(it) }

    /**
     * These codes are private, so only the mappers above use them, and only for exact string
     * comparisons.
     */
    companion object {
        /**
         * These are the loadClass values that the track and intermodal mappers match to TruckLoad
         * and IntermodalLoad.
         */
        private const val TRUCK_CLASS = "TL"
        private const val INTERMODAL_CLASS = "Intermodal"
        /**
         * These are the iO direction values that mapIntermodalLoad matches to an
         * IntermodalLoadType.
         */
        private const val OUTBOUND = "O"
        private const val INBOUND = "I"
        private const val CROSSTOWN = "C"
    }
}
