/*
 * Gson model holding two lists of amount entries, beforeInfo and afterInfo, each entry pairing an
 * amount with a week date. Both lists start as null and stay null when the JSON omits the key, so
 * callers must check for null before iterating.
 */
package welvavel.qikgrubvendor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmountCut {
    @SerializedName("beforeInfo")
    @Expose
    private List<AmountInfo> beforeInfo = null;
    @SerializedName("afterInfo")
    @Expose
    private List<AmountInfo> afterInfo = null;

    public List<AmountInfo> getAfterInfo() {
        return afterInfo;
    }

    public void setAfterInfo(List<AmountInfo> afterInfo) {
        this.afterInfo = afterInfo;
    }

    public List<AmountInfo> getBeforeInfo() {
        return beforeInfo;
    }

    public void setBeforeInfo(List<AmountInfo> beforeInfo) {
        this.beforeInfo = beforeInfo;
    }

}
