/*
 * Models a message-list result made of an error code, a status, a message and a Body holding a
 * list of tblMessaging rows. Each row is a plain holder of twenty-four string fields, filled by
 * one all-arguments constructor and changed through setters. Unlike the load rows, nothing here
 * reformats or validates values, and no comparators are provided.
 */
package com.tsengvn.pcs.ui.manager.Models;

import java.io.Serializable;
import java.util.List;

public class MessageModel implements Serializable {

    private String Error_Code;
    private int Status;
    /**
     * The field has the same name as the inner type Body. In expressions Body refers to this
     * field; in type positions it refers to the class.
     */
    private Body Body;
    private String Message;

    public String getError_Code() {
        return Error_Code;
    }

    public void setError_Code(String Error_Code) {
        this.Error_Code = Error_Code;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Body getBody() {
        return Body;
    }

    public void setBody(Body Body) {
        this.Body = Body;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Body does not override toString, so the body part prints in the default class-name-and-hash
     * form, or as null when unset.
     */
    @Override
    public String toString() {
        return "ClassPojo [Error_Code = " + Error_Code + ", Status = " + Status + ", Body = " + Body + ", Message = " + Message + "]";
    }

    /**
     * Inner (non-static) class, so each Body is tied to an enclosing MessageModel and can only be
     * created through one. Serializing a Body also serializes that enclosing object.
     */
    public class Body implements Serializable {
        private List<tblMessaging> tblMessaging;

        /**
         * The getter is named getTblMessages while the setter is setTblMessaging. Both read and
         * write the tblMessaging field, so the two names do not form a matching pair.
         */
        public List<tblMessaging> getTblMessages() {
            return tblMessaging;
        }

        public void setTblMessaging(List<tblMessaging> tblMessaging) {
            this.tblMessaging = tblMessaging;
        }
    }

    /**
     * Static nested class, so rows can be built without an enclosing MessageModel, unlike Body.
     */
    public static class tblMessaging implements Serializable {
        private String msgID;
        private String msgType;
        private String msgCredCode;
        private String msgPDT;
        private String msgRDT;
        private String From;
        private String Subject;
        private String msgDetails;
        private String SavedYN;
        private String LinkID;
        private String LoadID;
        private String LoadClass;
        private String Pieces;
        private String Weight;
        private String SealNo;
        private String Temperature;
        private String Container;
        private String Chassis;
        private String UnitNumber;
        private String DriverName;
        private String TruckNumber;
        private String TrailerNumber1;
        private String msgCity;
        private String msgSt;

        /**
         * Copies each argument unchanged into the field of the same position; the parameter chasis
         * fills the Chassis field. All twenty-four parameters are Strings, so a swapped pair still
         * compiles; the order must follow the signature.
         */
        public tblMessaging(String msgID, String msgType, String msgCredCode, String msgPDT, String msgRDT,
                            String from, String subject, String msgDetails, String savedYN, String linkID,
                            String loadID, String loadClass, String pieces, String weight, String sealNo, String temperature,
                            String container, String chasis, String unitNumber, String driverName, String truckNumber,
                            String trailerNumber1, String msgCity, String msgSt) {
            this.msgID = msgID;
            this.msgType = msgType;
            this.msgCredCode = msgCredCode;
            // msgPDT and msgRDT are stored as the raw strings passed in, with no parsing or
            // reformatting.
            this.msgPDT = msgPDT;
            this.msgRDT = msgRDT;
            this.From = from;
            this.Subject = subject;
            this.msgDetails = msgDetails;
            this.SavedYN = savedYN;
            this.LinkID = linkID;
            this.LoadID = loadID;
            this.LoadClass = loadClass;
            this.Pieces = pieces;
            this.Weight = weight;
            this.SealNo = sealNo;
            this.Temperature = temperature;
            this.Container = container;
            this.Chassis = chasis;
            this.UnitNumber = unitNumber;
            this.DriverName = driverName;
            this.TruckNumber = truckNumber;
            this.TrailerNumber1 = trailerNumber1;
            this.msgCity = msgCity;
            this.msgSt = msgSt;
        }

        public String getMsgID() {
            return msgID;
        }

        public void setMsgID(String msgID) {
            this.msgID = msgID;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getMsgCredCode() {
            return msgCredCode;
        }

        public void setMsgCredCode(String msgCredCode) {
            this.msgCredCode = msgCredCode;
        }

        public String getMsgPDT() {
            return msgPDT;
        }

        public void setMsgPDT(String msgPDT) {
            this.msgPDT = msgPDT;
        }

        public String getMsgRDT() {
            return msgRDT;
        }

        public void setMsgRDT(String msgRDT) {
            this.msgRDT = msgRDT;
        }

        public String getFrom() {
            return From;
        }

        public void setFrom(String from) {
            this.From = from;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String subject) {
            this.Subject = subject;
        }

        public String getMsgDetails() {
            return msgDetails;
        }

        public void setMsgDetails(String msgDetails) {
            this.msgDetails = msgDetails;
        }

        public String getSavedYN() {
            return SavedYN;
        }

        public void setSavedYN(String savedYN) {
            this.SavedYN = savedYN;
        }

        public String getLinkID() {
            return LinkID;
        }

        public void setLinkID(String linkID) {
            this.LinkID = linkID;
        }

        public String getLoadID() {
            return LoadID;
        }

        public void setLoadID(String loadID) {
            this.LoadID = loadID;
        }

        public String getLoadClass() {
            return LoadClass;
        }

        public void setLoadClass(String loadClass) {
            this.LoadClass = loadClass;
        }

        public String getPieces() {
            return Pieces;
        }

        public void setPieces(String pieces) {
            this.Pieces = pieces;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String weight) {
            this.Weight = weight;
        }

        public String getSealNo() {
            return SealNo;
        }

        public void setSealNo(String sealNo) {
            this.SealNo = sealNo;
        }

        public String getTemperature() {
            return Temperature;
        }

        public void setTemperature(String temperature) {
            this.Temperature = temperature;
        }

        public String getContainer() {
            return Container;
        }

        public void setContainer(String container) {
            this.Container = container;
        }

        public String getChassis() {
            return Chassis;
        }

        /**
         * Writes the same Chassis field that the constructor fills from its chasis parameter.
         */
        public void setChassis(String chassis) {
            this.Chassis = chassis;
        }

        public String getUnitNumber() {
            return UnitNumber;
        }

        public void setUnitNumber(String unitNumber) {
            this.UnitNumber = unitNumber;
        }

        public String getDriverName() {
            return DriverName;
        }

        public void setDriverName(String driverName) {
            this.DriverName = driverName;
        }

        public String getTruckNumber() {
            return TruckNumber;
        }

        public void setTruckNumber(String truckNumber) {
            this.TruckNumber = truckNumber;
        }

        public String getTrailerNumber1() {
            return TrailerNumber1;
        }

        public void setTrailerNumber1(String trailerNumber1) {
            this.TrailerNumber1 = trailerNumber1;
        }

        public String getMsgCity() {
            return msgCity;
        }

        public void setMsgCity(String msgCity) {
            this.msgCity = msgCity;
        }

        public String getMsgSt() {
            return msgSt;
        }

        public void setMsgSt(String msgSt) {
            this.msgSt = msgSt;
        }
    }
}
