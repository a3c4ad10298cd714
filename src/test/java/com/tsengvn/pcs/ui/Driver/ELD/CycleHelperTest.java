/*
 * Checks the limits CycleHelper derives from the HoS ruleset and exemption stored in
 * SaveData.UserData: drive, shift and cycle hours, days per cycle, shift reset and break code.
 * Each case first writes the ruleset and exemption through the helper method, which only then
 * builds a new CycleHelper, so every instance is built against the pair just stored. The GeoTab
 * case also sets the GeoTab flag before building, and the exemptions then no longer change the
 * limits.
 */
package com.tsengvn.pcs.ui.Driver.ELD;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.EnumHelper.HoSExemptions;
import com.tsengvn.pcs.bean.EnumHelper.HoSRuleset;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CycleHelperTest {
    private Context context;
    private SaveData.UserData userData;

    @Before
    public void setUp() {
        // The Robolectric application serves as the context for both the preferences and every
        // CycleHelper built here.
        context = RuntimeEnvironment.getApplication();
        userData = new SaveData.UserData(context);
    }

    /**
     * Both values are stored before the constructor runs; a CycleHelper built earlier is not what
     * the asserts read.
     */
    private CycleHelper helper(HoSRuleset ruleset, HoSExemptions exemption) {
        userData.setHoSRuleset(ruleset);
        userData.setHoSExemption(exemption);
        return new CycleHelper(context);
    }

    @Test
    public void usCyclesGiveTheFederalLimits() {
        // Base US 70-hour case: 11 drive, 14 shift, 70 hours over 8 days, and a 10-hour reset.
        CycleHelper us70 = helper(HoSRuleset.US_70, HoSExemptions.NONE);
        assertEquals(11, us70.getDriveHours());
        assertEquals(14, us70.getShiftHours());
        assertEquals(70, us70.getCycleHours());
        assertEquals(8, us70.daysInCycle());
        assertEquals(10, us70.getShiftResetHours());

        // US_60 differs from US_70 only in the cycle: 60 hours over 7 days.
        CycleHelper us60 = helper(HoSRuleset.US_60, HoSExemptions.NONE);
        assertEquals(60, us60.getCycleHours());
        assertEquals(7, us60.daysInCycle());
    }

    @Test
    public void usExemptionsRaiseDrivingAndShift() {
        // ADC raises US driving from 11 to 13, and SH_16 raises the US shift from 14 to 16.
        assertEquals(13, helper(HoSRuleset.US_70, HoSExemptions.ADC).getDriveHours());
        assertEquals(16, helper(HoSRuleset.US_60, HoSExemptions.SH_16).getShiftHours());
        // SH_16 only applies to the US cycles.
        assertEquals(14, helper(HoSRuleset.CAN_S1, HoSExemptions.SH_16).getShiftHours());
    }

    @Test
    public void canadianCyclesAndTheirExemptions() {
        // Canada north cycle 1 without exemption: 15 drive, 18 shift, 80 hours over 7 days.
        CycleHelper north1 = helper(HoSRuleset.CAN_N1, HoSExemptions.NONE);
        assertEquals(15, north1.getDriveHours());
        assertEquals(18, north1.getShiftHours());
        assertEquals(80, north1.getCycleHours());
        assertEquals(7, north1.daysInCycle());

        // CAN_FERT lowers CAN_N1 to 13 drive and 14 shift, below its base 15 and 18.
        CycleHelper fert = helper(HoSRuleset.CAN_N1, HoSExemptions.CAN_FERT);
        assertEquals(13, fert.getDriveHours());
        assertEquals(14, fert.getShiftHours());
        assertEquals(17, helper(HoSRuleset.CAN_N2, HoSExemptions.CAN_ADC).getDriveHours());

        CycleHelper north2 = helper(HoSRuleset.CAN_N2, HoSExemptions.NONE);
        assertEquals(120, north2.getCycleHours());
        assertEquals(14, north2.daysInCycle());

        // CAN_OIL on CAN_S2 gives 13 hours for both shift and driving.
        CycleHelper southOil = helper(HoSRuleset.CAN_S2, HoSExemptions.CAN_OIL);
        assertEquals(13, southOil.getShiftHours());
        assertEquals(13, southOil.getDriveHours());
    }

    @Test
    public void longNamedCanadianAndAlaskaCyclesGiveTheirLimits() {
        // The long-named CanadaCycleTwo gives the same 120 hours over 14 days as CAN_N2.
        CycleHelper canada2 = helper(HoSRuleset.CanadaCycleTwo, HoSExemptions.NONE);
        assertEquals(120, canada2.getCycleHours());
        assertEquals(14, canada2.daysInCycle());

        CycleHelper alaska80 = helper(HoSRuleset.AK_80, HoSExemptions.NONE);
        assertEquals(15, alaska80.getDriveHours());
        assertEquals(20, alaska80.getShiftHours());
        assertEquals(80, alaska80.getCycleHours());
    }

    @Test
    public void californiaCycleDependsOnTheRuleset() {
        // CA_80 and CA_112 share California's 12 drive hours but differ in cycle, 80 against 112.
        CycleHelper ca80 = helper(HoSRuleset.CA_80, HoSExemptions.NONE);
        assertEquals(80, ca80.getCycleHours());
        assertEquals(12, ca80.getDriveHours());
        assertEquals(112, helper(HoSRuleset.CA_112, HoSExemptions.NONE).getCycleHours());
    }

    @Test
    public void geoTabDriversGetNoExemption() {
        // The GeoTab flag is stored before each helper call, so ADC still leaves 11 drive hours
        // and SH_16 leaves 14 shift hours.
        userData.setIsGeotab(true);
        assertEquals(11, helper(HoSRuleset.US_70, HoSExemptions.ADC).getDriveHours());
        assertEquals(14, helper(HoSRuleset.US_70, HoSExemptions.SH_16).getShiftHours());
    }

    @Test
    public void breakRuleFollowsCycleAndExemption() {
        // Break codes: 2 for US_70 without exemption, 0 once BR_30_FUEL or EXE_DATA applies, 1 for
        // CAN_N2, 0 for CAN_S1.
        assertEquals(2, helper(HoSRuleset.US_70, HoSExemptions.NONE).getBreakRequiredCode());
        assertEquals(0, helper(HoSRuleset.US_70, HoSExemptions.BR_30_FUEL).getBreakRequiredCode());
        assertEquals(0, helper(HoSRuleset.US_60, HoSExemptions.EXE_DATA).getBreakRequiredCode());
        assertEquals(1, helper(HoSRuleset.CAN_N2, HoSExemptions.NONE).getBreakRequiredCode());
        assertEquals(0, helper(HoSRuleset.CAN_S1, HoSExemptions.NONE).getBreakRequiredCode());
    }
}
