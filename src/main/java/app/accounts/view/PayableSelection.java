/*
 * Holds the five filter selections, each a list of entries, which the summary presenter serializes
 * into its request and saves to its cache.
 */
package app.accounts.view;

import app.feed.model.ParcelableEntry;

import java.util.ArrayList;
import java.util.List;

public class PayableSelection extends Object {
    public List<ParcelableEntry> dBuckets = new ArrayList<>();
    public List<ParcelableEntry> brands = new ArrayList<>();
    public List<ParcelableEntry> markets = new ArrayList<>();
    public List<ParcelableEntry> sumAccount = new ArrayList<>();
    public List<ParcelableEntry> indAcct = new ArrayList<>();
}
