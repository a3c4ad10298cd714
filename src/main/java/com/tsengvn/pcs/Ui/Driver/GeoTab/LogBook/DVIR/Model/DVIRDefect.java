/*
 * Mutable record for one defect, whose public fields are read and written directly. The
 * constructors build an empty defect, a field-by-field copy, a conversion from DefectModel.Defect,
 * a full argument list, and a name, type and equipment form. All of them set the Boolean flags to
 * false except the copy and full-argument ones, which take whatever they are given, including
 * null.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model;

public class DVIRDefect {
    public String id = "";
    public String name = "";
    public String remark = "";
    public Boolean selected;
    public Boolean focused;
    public String typeID;
    public String equipType;
    public Boolean requiresRepair;
    public String defect_id;
    public String repairStatus;

    public DVIRDefect() {
         id = "";
         name = "";
         remark = "";
         selected = false;
         focused = false;
         typeID = "";
         equipType = "";
         requiresRepair = false;
        defect_id = "";
        repairStatus = "";
    }



    /**
     * Copies each field's reference; all fields are String or Boolean, which are immutable, so
     * sharing them with the source is harmless.
     */
    public DVIRDefect(DVIRDefect defect){
        id = defect.id;
        name = defect.name;
        remark = defect.remark;
        selected = defect.selected;
        focused = defect.focused;
        typeID = defect.typeID;
        equipType = defect.equipType;
        requiresRepair = defect.requiresRepair;
        defect_id = defect.defect_id;
        repairStatus = defect.repairStatus;
    }

    /**
     * Resets every field to its default first, then takes only name, remark and id from the
     * source; the source id lands in defect_id while id stays empty.
     */
    public DVIRDefect(DefectModel.Defect defect){
        id = "";
        name = "";
        remark = "";
        selected = false;
        focused = false;
        typeID = "";
        equipType = "";
        requiresRepair = false;
        defect_id = "";
        repairStatus = "";
        name = defect.getName();
        remark = defect.remark;
        defect_id = defect.getId();
    }
    public DVIRDefect(String ID, String name, String remark, Boolean isSelected, Boolean focused,String typeID, String equipType, Boolean requiresRepair, String defect_id, String repairStatus ) {
        this.id = ID;
        this.name = name;
        this.remark = remark;
        this.selected = isSelected;
        this.focused = focused;
        this.typeID = typeID;
        this.equipType = equipType;
        this.requiresRepair = requiresRepair;
        this.defect_id = defect_id;
        this.repairStatus = repairStatus;
    }

    /**
     * id and remark keep their empty-string initialisers because they are never assigned here, and
     * the ID argument goes into typeID, not id.
     */
    public DVIRDefect(String name, String ID, String equipType) {
        this.selected = false;
        this.focused = false;
        this.requiresRepair = false;
        this.defect_id = "";
        this.repairStatus = "";
        this.name = name;
        this.typeID = ID;
        this.equipType = equipType;
    }
}
