package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import it.seaba83.material_swipe_cards.model.AbstractCardModel;

/**
 * One stop shown as a swipe card by StopDetailsCompiler: name, address, city, state, zip, date and
 * the time window.
 */
public class StopDetails extends AbstractCardModel {
    private String name, address, city, state, zip, date, timeFrom, timeTo;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getDate() {
        return date;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }
}
