/*
 * Holds five annotated values with no accessors: a long reserve, an upcomingPayment string, and
 * three double cash balances.
 */
package app.report.model;

import k7.b_2;

public class CashBalance {
    @b_2("reserve")
    private long reserve;
    @b_2("upcoming_payment")
    private String upcomingPayment;
    @b_2("adjustable_cash_balance")
    private double adjustableCashBalance;
    @b_2("gross_cash_balance")
    private double grossCashBalance;
    @b_2("net_cash_balance")
    private double netCashBalance;
}
