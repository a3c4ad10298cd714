// Stand-in for HERE MSDK UI com.here.msdkui.common.measurements.UnitSystem: units that guidance views show.
package com.here.msdkui.common.measurements;

public enum UnitSystem {
    IMPERIAL_US
}
