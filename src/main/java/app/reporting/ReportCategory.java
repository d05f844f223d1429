/*
 * Maps an integer code to a report category and gives each category a fixed sort position.
 */
package app.reporting;

public enum  ReportCategory {
    CASH,
    SALES,
    INVENTORY,
    COMPLIANCE,
    UNKNOWN;

    /**
     * 1-9 gives CASH, 10-20 SALES, 21-49 INVENTORY, 50 and up COMPLIANCE, and zero or below
     * UNKNOWN; for example, 20 gives SALES and 21 gives INVENTORY.
     */
    public static ReportCategory getType(int number) {
        if(number > 0 && number < 10) {
            return CASH;
        } else if (number >= 10 && number <= 20) {
            return SALES;
        } else if (number > 20 && number < 50) {
            return INVENTORY;
        } else if (number >= 50) {
            return COMPLIANCE;
        }
        return UNKNOWN;
    }

    /**
     * Positions follow declaration order, with UNKNOWN reaching 4 through default.
     */
    public int getSortOrder() {
        switch (this) {
            case CASH:
                return 0;
            case SALES:
                return 1;
            case INVENTORY:
                return 2;
            case COMPLIANCE:
                return 3;
            default:
                return 4;
        }
    }
}
