/*
 * One audit menu row; buildAuditItems fills it and PositionComparator orders it by position.
 */
package app.audit2;

public class MenuItem2
{
    public String detail;

    public int    position;

    public String key;
    public String note;
}
