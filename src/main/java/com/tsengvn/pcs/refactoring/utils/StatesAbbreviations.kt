package com.tsengvn.pcs.refactoring.utils

/**
 * Two-letter postal abbreviations of the US states and DC, used to pick the state out of an address.
 */
enum class StatesAbbreviations {
    AL, AK, AZ, AR, CA, CO, CT, DE, DC, FL, GA, HI, ID, IL, IN, IA, KS, KY, LA, ME, MD, MA, MI, MN, MS,
    MO, MT, NE, NV, NH, NJ, NM, NY, NC, ND, OH, OK, OR, PA, RI, SC, SD, TN, TX, UT, VT, VA, WA, WV, WI, WY
}
