package com.tsengvn.pcs.ui.manager.Models;

import java.util.List;

/**
 * Gson model of the DVIR listings of one truck: a Message and a Body holding the tblDVIR rows.
 */
public class DVIRListingsModel {
    private String Message;

    private Body Body;

    public String getMessage() {
        return Message;
    }

    public Body getBody() {
        return Body;
    }

    public static class Body {
        private List<tblDVIR> tblDVIR;

        public List<tblDVIR> getTblDVIR() {
            return tblDVIR;
        }
    }

    /**
     * One reported defect: the item on the equipment, the driver's remark and the equipment type
     * ("TK" truck, "TR" trailer).
     */
    public static class tblDVIR {
        private String ItemName;

        private String Remark;

        private String EquipType;

        public String getItemName() {
            return ItemName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getEquipType() {
            return EquipType;
        }
    }
}
