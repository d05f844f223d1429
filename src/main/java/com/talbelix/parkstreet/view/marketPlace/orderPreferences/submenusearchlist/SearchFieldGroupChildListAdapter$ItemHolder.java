/*
 * Row view holder type; its only constructor is protected and hands null to the base holder.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences.submenusearchlist;

import androidx.recyclerview.widget.RecyclerView;

public class SearchFieldGroupChildListAdapter$ItemHolder extends RecyclerView.ViewHolder {

    protected SearchFieldGroupChildListAdapter$ItemHolder() {
        super(null);
    }

}
