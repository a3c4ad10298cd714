// Stand-in for HERE SDK com.here.android.mpa.search.ResultListener: told the answer of a search request.
package com.here.android.mpa.search;

public interface ResultListener<T> {
    void onCompleted(T data, ErrorCode error);
}
