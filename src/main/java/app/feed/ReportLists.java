/*
 * A BaseResponse carrying five NamedOption lists and an int code, each list behind its own getter
 * and setter.
 */
package app.feed;

import java.util.List;

public class ReportLists extends BaseResponse{

    /**
     * All five lists start null, so a getter returns null, not an empty list, until its setter
     * runs.
     */
    private List<NamedOption> arrDbuckets = null;
    private List<NamedOption> arrBrands = null;
    private List<NamedOption> arrMarkets = null;
    private List<NamedOption> arrIndAcct = null;
    private List<NamedOption> arrSumAccount = null;
    /**
     * Defaults to 0 until setCode is called.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<NamedOption> getArrBrands() {
        return arrBrands;
    }

    public List<NamedOption> getArrDbuckets() {
        return arrDbuckets;
    }

    public List<NamedOption> getArrIndAcct() {
        return arrIndAcct;
    }

    public List<NamedOption> getArrMarkets() {
        return arrMarkets;
    }

    public List<NamedOption> getArrSumAccount() {
        return arrSumAccount;
    }

    /**
     * Setters store the caller's list object itself, so later changes to that list show through
     * the getters.
     */
    public void setArrBrands(List<NamedOption> brands) {
        this.arrBrands = brands;
    }

    public void setArrDbuckets(List<NamedOption> arrDbuckets) {
        this.arrDbuckets = arrDbuckets;
    }

    public void setArrIndAcct(List<NamedOption> indAcct) {
        this.arrIndAcct = indAcct;
    }

    public void setArrMarkets(List<NamedOption> markets) {
        this.arrMarkets = markets;
    }

    public void setArrSumAccount(List<NamedOption> sumAccount) {
        this.arrSumAccount = sumAccount;
    }
}
