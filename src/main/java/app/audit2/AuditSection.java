/*
 * Data holder for one audit menu section: header, styled description, expansion flag and items.
 */
package app.audit2;

import android.text.SpannableString;

import java.util.List;

public class AuditSection
{
    public boolean   expanded;
    public String    header;
    public SpannableString description;
    public List<MenuItem2> items;
    public List<List<MenuItem2>> groupedItems;
}
