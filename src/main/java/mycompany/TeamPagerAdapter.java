/*
 * Pages through team items, creating a new TeamFragment for each requested position and handing it
 * the item through its item field.
 */
package mycompany;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talbelix.parkstreet.view.mycompany.companyprofile.TeamFragment;

import java.util.List;

import app.feed.ItemListResponse;

public class TeamPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * After the list is replaced or changed, notifyDataSetChanged must be called for the pager to
     * pick up the new count.
     */
    public List<ItemListResponse.Item> teams;

    public TeamPagerAdapter(FragmentManager manager, List<ItemListResponse.Item> teams) {
        super(manager, 0);
        this.teams = teams;
    }

    @Override
    public Fragment getItem(int position) {
        ItemListResponse.Item team = teams.get(position);
        TeamFragment fragment = new TeamFragment();
        fragment.item = team;
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never reached with a null list.
        return teams == null ? 0 : teams.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page titles are provided.
        return null;
    }

}
