/*
 * Nested enums for load level, tab selections for two screens, duty statuses, trip states, and the
 * long HoSExemptions and HoSRuleset lists; nothing here holds state or has methods. Each enum's
 * ordinal follows declaration order, so inserting or reordering constants changes ordinal() and
 * compareTo results.
 */
package com.tsengvn.pcs.bean;

public class EnumHelper {

    public enum LoadCapacity {
        EMPTY,
        PARTIAL,
        FULL
    }

    public enum MobileBIType {
        TAB_ALL,
        TAB_FAVORITE,
        TAB_RECENT
    }

    /**
     * Shares the TAB_ALL and TAB_FAVORITE names with MobileBIType, but the two enums are distinct
     * types whose constants cannot be assigned or compared across.
     */
    public enum DispatchTabEnum {
        TAB_ALL,
        TAB_FAVORITE,
        TAB_ENROUTE,
        TAB_AVAILABLE,
        TAB_LATE,
        TAB_RESERVED
    }

    /**
     * NONE comes first, then a US block and a block prefixed CAN_, as the inline comments mark; a
     * string converted with valueOf must match a constant name exactly or IllegalArgumentException
     * is thrown.
     */
    public enum HoSExemptions {
        NONE,
        // US exceptions
        OIL,
        AG,
        SH_16,
        EXE_SH,
        EXE_DATA,
        EXE_2000,
        EXE_8_30,
        BR_30_OSOW,
        BR_30_FUEL,
        ADC,
        // CA exceptions
        CAN_ADC,
        CAN_EXE_SH,
        CAN_EXE_PERM,
        CAN_EXE_STAT,
        CAN_EXE_RENT,
        CAN_EXE_2000,
        CAN_EXE_PASS,
        CAN_EC,
        CAN_OIL,
        CAN_FERT,
        CAN_DEF
    }

    public enum RecordOfDutyStatus {
        OFF_DUTY,
        SLEEPER_BERTH,
        DRIVE,
        ON_DUTY,
        PERSONAL_CONVEYANCE,
        YARD_MOVE,
        WAITING_TIME
    }

    /**
     * Mixes upper-case codes such as US_60 with CamelCase names such as America7Day; every entry
     * is its own constant, and valueOf is case-sensitive.
     */
    public enum HoSRuleset {
        NONE,
        US_60,
        US_70,
        CA_80,
        TX_70,
        CAN_S1,
        CAN_S2,
        CAN_N1,
        CAN_N2,
        CA_112,
        FL_70,
        FL_80,
        AK_70,
        AK_80,
        America7Day,
        America7DaySleeper,
        America7DayBig,
        America7DayBigSleeper,
        America8Day,
        America8DaySleeper,
        America8DayBig,
        America8DayBigSleeper,
        AmericaShortHaul,
        CanadaCycleOne,
        CanadaCycleTwo,
        CanadaNorthOf60CycleOne,
        CanadaNorthOf60CycleTwo,
        CaliforniaProperty,
        CaliforniaFarmProduct,
        OilTransport7Day,
        OilTransport7DaySleeper,
        OilTransport8Day,
        OilTransport8DaySleeper,
        AmericaTexas,
        Florida7Day,
        Florida8Day,
        AmericaNoRestRequirement7Day,
        AmericaNoRestRequirement7DaySleeper,
        AmericaNoRestRequirement8Day,
        AmericaNoRestRequirement8DaySleeper
    }

    public enum TripStatus {
        OPEN,
        ENROUTE
    }

}
