// Stand-in for HERE SDK com.here.android.mpa.customlocation2.CLE2OperationResult: how many items a task changed.
package com.here.android.mpa.customlocation2;

public class CLE2OperationResult {
    private final int affectedItemCount;

    CLE2OperationResult(int affectedItemCount) { this.affectedItemCount = affectedItemCount; }

    public int getAffectedItemCount() { return affectedItemCount; }

    @Override public String toString() { return "affected=" + affectedItemCount; }
}
