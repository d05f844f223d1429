/*
 * Pages through product categories, creating a new ProductFragment for each requested position and
 * handing it the category through its item field.
 */
package mycompany;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talbelix.parkstreet.view.mycompany.companyprofile.ProductFragment;

import java.util.List;

import app.feed.CategoryResponse;

public class ProductPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * After the list is replaced or changed, the pager sees the new count only once
     * notifyDataSetChanged is called on this adapter.
     */
    public List<CategoryResponse.Category> products;

    public ProductPagerAdapter(FragmentManager manager, List<CategoryResponse.Category> products) {
        super(manager, 0);
        this.products = products;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryResponse.Category product = products.get(position);
        ProductFragment fragment = new ProductFragment();
        fragment.item = product;
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for a position and never
        // dereferences the null list.
        return products == null ? 0 : products.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page titles are provided, so any attached tab strip shows none.
        return null;
    }

}
