// Stand-in for HERE SDK com.here.android.mpa.search.ErrorCode: how a search request ended.
package com.here.android.mpa.search;

public enum ErrorCode {
    NONE, NOT_FOUND
}
